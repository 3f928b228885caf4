package defaultpackage;

import android.app.Activity;

/** Named ad slot: keeps the loaded ad object and marks itself loaded when loading ends. */
public class NamedAdController extends AbstractAdController {
    public final Activity activity;
    public final String name;
    public final int type;


    public NamedAdController(Activity activity, String name, int type) {
        this.activity = activity;
        this.name = name;
        this.type = type;
        this.adType = "named";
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
