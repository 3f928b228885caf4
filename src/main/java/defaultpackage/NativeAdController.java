package defaultpackage;

import android.app.Activity;

/** Native ad slot: keeps the loaded ad object and marks itself loaded when loading ends. */
public class NativeAdController extends AbstractAdController {
    public final Activity activity;


    public NativeAdController(Activity activity) {
        this.activity = activity;
        this.adType = "native";
    }

    @Override
    public void bindAdObject(Object adObject) {
        this.adObject = adObject;
    }

    @Override
    public void onLoadEnd() {
        loaded = adObject != null;
    }
}
