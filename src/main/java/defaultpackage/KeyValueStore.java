package defaultpackage;

import android.os.Handler;
import android.os.Looper;

/** A store of string values and string arrays by key. */
public abstract class KeyValueStore {

    /** Another store that removals are passed on to, if any. */
    public KeyValueStore delegate;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public abstract String getString(String key);

    public abstract void putString(String key, String value);

    public abstract String[] getStringArray(String key);

    public abstract void putStringArray(String key, String[] values);

    public abstract void remove(String key);
}
