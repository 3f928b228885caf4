package defaultpackage;

import android.app.Activity;
import android.content.Context;

/** Block ad slot: no first-commit loader stands behind it, so a load reports no fill. */
public class BlockAdController extends AbstractAdController {

    public final Context context;

    public BlockAdController(Activity activity) {
        this.context = activity;
        this.adType = "block";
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
