package defaultpackage;

import android.app.Activity;
import android.content.Context;

/** Half-screen ad slot: keeps the loaded ad object and marks itself loaded when loading ends. */
public class HalfScreenAdController extends AbstractAdController {
    public final Activity activity;

    public HalfScreenAdController(Activity activity) {
        this.activity = activity;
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
