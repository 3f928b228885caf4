package defaultpackage;

import android.app.Activity;

/** Wide ad slot: keeps the loaded ad object and marks itself loaded when loading ends. */
public class WideAdController extends AbstractAdController {
    public final Activity activity;


    public WideAdController(Activity activity) {
        this.activity = activity;
        this.adType = "wide";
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
