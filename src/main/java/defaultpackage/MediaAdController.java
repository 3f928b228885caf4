package defaultpackage;

import android.app.Activity;
import android.content.Context;

/** Media ad slot: keeps the loaded ad object and marks itself loaded when loading ends. */
public class MediaAdController extends AbstractAdController {
    public final Activity activity;
    public final int count;

    public MediaAdController(Activity activity, int count) {
        this.activity = activity;
        this.count = count;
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
