package defaultpackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class TrackerRegistry implements TrackerProvider {
    public boolean closed = false;
    public final Map<String, QueuedTracker> events = new HashMap<>();
    public final LinkedBlockingQueue<LogRecord> trackers = new LinkedBlockingQueue<>();

    public List<QueuedTracker> getTrackers() {
        return new ArrayList<>(this.events.values());
    }

    public LinkedBlockingQueue<LogRecord> getEvents() {
        return this.trackers;
    }

    @Override
    public synchronized Logger getTracker(String trackerName) {
        QueuedTracker event;
        event = this.events.get(trackerName);
        if (event == null) {
            event = new QueuedTracker(trackerName, this.trackers, this.closed);
            this.events.put(trackerName, event);
        }
        return event;
    }

    public void close() {
        this.closed = true;
    }

    public void reset() {
        this.events.clear();
        this.trackers.clear();
    }
}
