package defaultpackage;

import android.app.Activity;
import android.content.Context;

/** Half-screen ad slot: no first-commit loader stands behind it, so a load reports no fill. */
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
        // No loader stands behind this slot: it reports no fill, so the next source is tried.
        reportError("no fill", "-1");
    }
}
