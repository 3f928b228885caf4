package defaultpackage;

import android.app.Activity;

/** Popup ad slot: keeps the loaded ad object and marks itself loaded when loading ends. */
public class PopupAdController extends AbstractAdController {
    public final Activity activity;
    public final int width;
    public final int height;


    public PopupAdController(Activity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.adType = "popup";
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
