package defaultpackage;

import android.app.Activity;

/** Popup ad slot: no first-commit loader stands behind it, so a load reports no fill. */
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
        // No loader stands behind this slot: it reports no fill, so the next source is tried.
        reportError("no fill", "-1");
    }
}
