package defaultpackage;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/** A PrefEntry with a default value; its subclass reads with read and writes with write. */
public abstract class PreferenceStore2<T> extends PrefEntry<T> {

    public PreferenceStore2(Future<SharedPreferences> future, String key) {
        super(future, key);
    }

    public abstract T createDefault();

    public abstract void write(SharedPreferences.Editor editor, T value);

    public abstract void read(SharedPreferences preferences);

    public void setValue(T value) {
        set(value);
    }

    @Override
    public void load(SharedPreferences preferences) {
        value = createDefault();
        read(preferences);
    }

    @Override
    public void save(SharedPreferences.Editor editor, T value) {
        write(editor, value);
    }
}
