package defaultpackage;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/** One value kept in preferences that load in the background; read once, then held in memory. */
public abstract class CachedPreference<T> {

    public final Future<SharedPreferences> preferencesFuture;
    public final String key;
    public T value;
    public boolean loaded;

    public CachedPreference(Future<SharedPreferences> preferencesFuture, String key) {
        this.preferencesFuture = preferencesFuture;
        this.key = key;
    }

    public abstract void saveValue(SharedPreferences.Editor editor, T value);

    public abstract void loadValue(SharedPreferences preferences);

    public SharedPreferences preferences() {
        try {
            return preferencesFuture.get();
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized T get() {
        if (!loaded) {
            SharedPreferences preferences = preferences();
            if (preferences != null) {
                loadValue(preferences);
            }
            loaded = true;
        }
        return value;
    }

    public synchronized void set(T newValue) {
        value = newValue;
        loaded = true;
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            saveValue(preferences.edit(), newValue);
        }
    }
}
