// Stand-in for Kuaishou's SDK Logger: writes to the Android log.
package com.kwad.sdk.core.log;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
