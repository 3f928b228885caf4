package defaultpackage;

import android.util.Log;

/** Debug and error logs under a tag; a debug message may be a format with its arguments. */
public class LogUtil {

    public static void debug(String tag, String message, Object... args) {
        Log.d(tag, args.length == 0 ? message : String.format(message, args));
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
