package defaultpackage;

import android.app.Activity;

/** Named activity ad slot: keeps the loaded ad object and marks itself loaded when loading ends. */
public class NamedActivityAdController extends AbstractAdController {
    public final Activity activity;
    public final String name;
    public final int type;


    public NamedActivityAdController(Activity activity, String name, int type) {
        this.activity = activity;
        this.name = name;
        this.type = type;
        this.adType = "named_activity";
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
