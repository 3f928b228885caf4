package defaultpackage;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/** A PrefEntry whose subclass reads with loadValue and writes with saveValue. */
public abstract class CachedPreference<T> extends PrefEntry<T> {

    public CachedPreference(Future<SharedPreferences> preferencesFuture, String key) {
        super(preferencesFuture, key);
    }

    public abstract void saveValue(SharedPreferences.Editor editor, T value);

    public abstract void loadValue(SharedPreferences preferences);

    @Override
    public void load(SharedPreferences preferences) {
        loadValue(preferences);
    }

    @Override
    public void save(SharedPreferences.Editor editor, T value) {
        saveValue(editor, value);
    }
}
