package defaultpackage;

import android.util.Log;

/** Debug logging, on only in debuggable builds. */
public class DebugLog {

    public static boolean isLoggable(int level) {
        return DebugUtils.isDebug();
    }

    public static void debug(String tag, String message, Object... args) {
        if (!DebugUtils.isDebug() || message == null) {
            return;
        }
        Log.d(tag, args == null || args.length == 0 ? message : String.format(message, args));
    }
}
