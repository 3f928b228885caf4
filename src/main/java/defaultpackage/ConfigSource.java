package defaultpackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Holds the ad slot controllers that follow the ad config, highest priority first. */
public class ConfigSource {

    public interface Listener {
        int getPriority();

        /** The ad config changed: the slot reloads its strategy. */
        void onChanged();
    }

    public static final ConfigSource INSTANCE = new ConfigSource();

    public final List<Listener> listeners = new ArrayList<>();

    public static ConfigSource getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            Collections.sort(listeners, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        }
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public synchronized List<Listener> getListeners() {
        return new ArrayList<>(listeners);
    }
}
