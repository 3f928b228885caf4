package defaultpackage;

import android.content.SharedPreferences;

public class PreferenceWriter {

    public static void save(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
