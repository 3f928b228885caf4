package defaultpackage;

import android.app.Activity;
import android.content.Context;

/** Bottom ad slot: no first-commit loader stands behind it, so a load reports no fill. */
public class BottomAdController extends AbstractAdController {

    public final Context context;

    public BottomAdController(Activity activity, int width, int height) {
        this.context = activity;
        this.adType = "bottom";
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
