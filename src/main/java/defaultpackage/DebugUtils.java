package defaultpackage;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Whether the app is a debuggable build. */
public class DebugUtils {

    public static boolean isDebug() {
        Context context = AppContextHolder.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isInternal() {
        return isDebug();
    }
}
