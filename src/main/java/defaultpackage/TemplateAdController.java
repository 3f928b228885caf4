package defaultpackage;

import android.app.Activity;
import android.content.Context;

/** Template (native express) ad slot: keeps the loaded ad object and marks itself loaded when loading ends. */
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
        loaded = adObject != null;
    }
}
