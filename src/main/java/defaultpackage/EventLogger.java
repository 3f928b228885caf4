package defaultpackage;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Another name of {@link EventTracker}; it also holds bundle events until flush() sends them, and the listener of sent batches. */
public class EventLogger extends EventTracker {

    public static final List<Object[]> pending = new ArrayList<>();
    public static ResponseListener listener;

    public static synchronized void log(String name, Bundle bundle) {
        pending.add(new Object[]{name, bundle});
    }

    public static void flush() {
        List<Object[]> events;
        synchronized (EventLogger.class) {
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object[] event : events) {
            Bundle bundle = (Bundle) event[1];
            List<String> keyValues = new ArrayList<>();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    keyValues.add(key);
                    keyValues.add(String.valueOf(bundle.get(key)));
                }
            }
            trackEvent((String) event[0], keyValues.toArray(new String[0]));
        }
    }

    public static void setListener(ResponseListener responseListener) {
        listener = responseListener;
    }

    public static ResponseListener getListener() {
        return listener;
    }
}
