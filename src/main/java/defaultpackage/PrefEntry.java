package defaultpackage;

import android.content.SharedPreferences;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** One value kept under a key of preferences that load in the background; read once, then cached. */
public abstract class PrefEntry<T> {

    public final Future<SharedPreferences> future;
    public final String key;
    public T value;
    public boolean loaded;

    public PrefEntry(Future<SharedPreferences> future, String key) {
        this.future = future;
        this.key = key;
    }

    public abstract void load(SharedPreferences preferences);

    public abstract void save(SharedPreferences.Editor editor, T value);

    public SharedPreferences prefs() {
        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            return null;
        }
    }

    public synchronized T get() {
        if (!loaded) {
            SharedPreferences preferences = prefs();
            if (preferences != null) {
                load(preferences);
                loaded = true;
            }
        }
        return value;
    }

    public synchronized void set(T newValue) {
        value = newValue;
        loaded = true;
        SharedPreferences preferences = prefs();
        if (preferences != null) {
            save(preferences.edit(), newValue);
        }
    }
}
