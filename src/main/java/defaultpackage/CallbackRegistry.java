package defaultpackage;

import java.util.ArrayList;
import java.util.List;

/** Runs the callbacks registered for when the app goes to the background. */
public class CallbackRegistry {

    public static final CallbackRegistry INSTANCE = new CallbackRegistry();

    public final List<Runnable> listeners = new ArrayList<>();

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    public void notifyListeners() {
        List<Runnable> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (Runnable listener : copy) {
            listener.run();
        }
    }
}
