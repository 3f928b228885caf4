package defaultpackage;

import android.app.Activity;

/** Scene ad slot shown over an activity: no first-commit loader stands behind it, so a load reports no fill. */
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
        // No loader stands behind this slot: it reports no fill, so the next source is tried.
        reportError("no fill", "-1");
    }
}
