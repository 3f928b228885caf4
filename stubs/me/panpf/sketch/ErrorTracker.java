// Stand-in for Sketch's me.panpf.sketch.ErrorTracker: logs the errors of image requests.
package me.panpf.sketch;

import android.util.Log;

public class ErrorTracker {
    public void recordError(Throwable error, String uri, Object processor) {
        Log.e("Sketch", "process failed: " + uri + " by " + processor, error);
    }
}
