package defaultpackage;

import android.util.Log;

/** Logs a failed request or task under its scene name. */
public class ErrorReporter {

    public static void report(String scene, Throwable throwable) {
        Log.e("ErrorReporter", scene, throwable);
    }

    public static void log(String message) {
        Log.e("ErrorReporter", message);
    }
}
