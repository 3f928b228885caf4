package defaultpackage;

import android.app.Activity;
import android.content.Context;

/** Grid ad slot: no first-commit loader stands behind it, so a load reports no fill. */
public class GridAdController extends AbstractAdController {

    public final Context context;

    public GridAdController(Context context, int width, int height, int count) {
        this.context = context;
        this.adType = "grid";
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
