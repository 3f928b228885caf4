package defaultpackage;

import android.app.Activity;
import android.content.Context;

/** Ad slot of a tab page: keeps the loaded ad object and marks itself loaded when loading ends. */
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
        loaded = adObject != null;
    }
}
