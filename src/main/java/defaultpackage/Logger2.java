package defaultpackage;

import android.util.Log;

/** The device-id readers' log, on android.util.Log. */
public class Logger2 {

    public static final String TAG = "DeviceId";

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
