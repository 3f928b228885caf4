package defaultpackage;

import android.app.Activity;
import android.content.Context;

/** Template (native express) ad slot: no first-commit loader stands behind it, so a load reports no fill. */
public class TemplateAdController extends AbstractAdController {
    public final Context context;

    public TemplateAdController(Context context) {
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
