package defaultpackage;

import android.app.Activity;

/** Native ad slot: the Kuaishou native ad on the caller's activity. */
public class NativeAdController extends NativeAdAdapter {

    public NativeAdController(Activity activity) {
        super(activity);
    }
}
