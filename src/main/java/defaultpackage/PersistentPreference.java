package defaultpackage;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/** A PrefEntry whose subclass reads with readValue and writes with writeValue. */
public abstract class PersistentPreference<T> extends PrefEntry<T> {

    public PersistentPreference(Future<SharedPreferences> future, String key) {
        super(future, key);
    }

    public abstract void writeValue(SharedPreferences.Editor editor, T value);

    public abstract void readValue(SharedPreferences preferences);

    @Override
    public void load(SharedPreferences preferences) {
        readValue(preferences);
    }

    @Override
    public void save(SharedPreferences.Editor editor, T value) {
        writeValue(editor, value);
    }
}
