package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default preferences file. */
public class SharedPrefs {
    public static final String NAME = "shared_prefs";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
