package defaultpackage;

/** A store of string values and string arrays by key. */
public abstract class KeyValueStore {

    public abstract String getString(String key);

    public abstract void putString(String key, String value);

    public abstract String[] getStringArray(String key);

    public abstract void putStringArray(String key, String[] values);

    public abstract void remove(String key);
}
