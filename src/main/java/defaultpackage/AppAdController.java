package defaultpackage;

import android.app.Activity;
import android.content.Context;

public class AppAdController extends AbstractAdController {

    public final Context context;

    public AppAdController(Context context) {
        this.context = context;
        this.adType = "app";
    }

    @Override
    public void bindAdObject(Object adObject) {
        this.adObject = adObject;
    }

    @Override
    public void onLoadEnd() {
        onLoad(this);
    }
}
