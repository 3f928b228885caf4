package defaultpackage;

import android.content.Context;

/** The key a context's cached preferences are stored under: its package name. */
public class ContextUtils {

    public static String getCacheKey(Context context) {
        return context.getPackageName();
    }
}
