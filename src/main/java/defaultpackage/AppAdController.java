package defaultpackage;

import android.content.Context;

/** The app's native ad slot: the GDT unified native ad on a plain context. */
public class AppAdController extends UnifiedNativeAd {

    public AppAdController(Context context) {
        super(context);
    }
}
