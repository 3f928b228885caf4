package defaultpackage;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** The HTTP cookies the server set, kept in preferences between runs. */
public class CookieCache {

    public static final String PREFS = "cookie_cache";
    public static final String KEY = "cookies";

    public static Set<String> load() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return new HashSet<>();
        }
        return new HashSet<>(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getStringSet(KEY, new HashSet<>()));
    }

    public static void save(Set<String> cookies) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putStringSet(KEY, new HashSet<>(cookies)).apply();
        }
    }
}
