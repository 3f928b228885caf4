package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

    public static final String NAME = "cached_request";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
