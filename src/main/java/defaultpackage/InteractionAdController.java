package defaultpackage;

import android.app.Activity;
import android.content.Context;

/** Interaction ad slot: keeps the loaded ad object and marks itself loaded when loading ends. */
public class InteractionAdController extends AbstractAdController {
    public final Activity activity;
    public final int width;
    public final int height;

    public InteractionAdController(Activity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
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
