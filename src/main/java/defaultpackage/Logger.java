package defaultpackage;

import android.util.Log;

/** The app's log calls (static, on android.util.Log) and the small logger interface QueueLogger fills. */
public interface Logger {

    boolean debug = Log.isLoggable("camera", Log.DEBUG);

    static boolean isDebug() {
        return debug;
    }

    static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    static void logClick(String tag, String msg) {
        Log.i(tag, "click: " + msg);
    }

    static void save(String key, String body) {
        Log.d("save", key + ": " + body);
    }

    void debug(String message);

    void info(String message);

    void warn(String message);

    void warn(String message, Object param);

    void warn(String message, Object param1, Object param2);

    void error(String message);

    void error(String message, Throwable t);
}
