package defaultpackage;

import android.app.Activity;
import android.content.Context;

/** List ad slot: no first-commit loader stands behind it, so a load reports no fill. */
public class ListAdController extends AbstractAdController {
    public final Activity activity;
    public final int width;
    public final int height;

    public ListAdController(Activity activity, int width, int height) {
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
        // No loader stands behind this slot: it reports no fill, so the next source is tried.
        reportError("no fill", "-1");
    }
}
