package defaultpackage;

import android.app.Activity;
import android.content.Context;

/** Ad slot of a tab page: no first-commit loader stands behind it, so a load reports no fill. */
public class TabAdController extends AbstractAdController {
    public final Activity context;

    public TabAdController(Activity context) {
        this.context = context;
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
