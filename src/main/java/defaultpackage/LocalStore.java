package defaultpackage;

/** The app's default key-value store, on the default shared preferences. */
public class LocalStore extends PreferenceManager2 {

    public LocalStore() {
        super(getDefault().preferences);
    }

    public static LocalStore getInstance() {
        return new LocalStore();
    }

    public long getLong(String key) {
        return getLongOrDefault(key);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String get(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public void put(String key, int value) {
        putInt(key, value);
    }

    public void put(String key, String value) {
        putString(key, value);
    }
}
