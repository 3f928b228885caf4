package defaultpackage;

import android.content.SharedPreferences;

/** The app's key-value store on the default SharedPreferences. */
public class PreferenceStore extends PreferenceHelper {

    public static PreferenceStore store;

    public PreferenceStore(SharedPreferences preferences) {
        super(preferences);
    }

    public static synchronized PreferenceStore getInstance() {
        if (store == null) {
            store = new PreferenceStore(openShared(DEFAULT_NAME));
        }
        return store;
    }

    public static PreferenceStore getDefault() {
        return getInstance();
    }

    public static PreferenceStore getPrefs() {
        return getInstance();
    }

    /** Stores value when the key is absent; answers the value now stored. */
    public boolean putBooleanIfAbsent(String key, boolean value) {
        if (!preferences.contains(key)) {
            putBoolean(key, value);
            return value;
        }
        return preferences.getBoolean(key, value);
    }
}
