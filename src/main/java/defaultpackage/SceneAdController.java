package defaultpackage;

import android.app.Activity;

/** Scene ad slot shown over an activity: keeps the loaded ad object and marks itself loaded when loading ends. */
public class SceneAdController extends AbstractAdController {
    public final Activity activity;

    public SceneAdController(Activity activity) {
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
