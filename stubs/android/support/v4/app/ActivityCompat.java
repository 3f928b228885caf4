// Stand-in for the support library's ActivityCompat: the platform Activity calls it wraps.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat extends android.support.v4.content.ContextCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
