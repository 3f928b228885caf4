package defaultpackage;

import android.app.Activity;

/** A self-rendered ad: the native feed ad that the app lays out itself. */
public class CustomAdController extends NativeFeedAd {

    public CustomAdController(Activity activity) {
        super(activity);
    }
}
