package defaultpackage;

import android.util.Log;

/** Writes a trace line of the ad flow to the log. */
public class TraceLog {

    public static void write(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
