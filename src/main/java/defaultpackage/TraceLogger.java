package defaultpackage;

import android.util.Log;

public class TraceLogger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
