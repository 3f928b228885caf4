package defaultpackage;

import android.app.Activity;
import android.content.Context;

/** Mixed ad slot: keeps the loaded ad object and marks itself loaded when loading ends. */
public class MixAdController extends AbstractAdController {
    public final Context context;

    public MixAdController(Context context) {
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
