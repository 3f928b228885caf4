package defaultpackage;

import android.app.Activity;
import android.content.Context;

public class BannerAdController extends AbstractAdController {

    public final Context context;

    public BannerAdController(Activity activity) {
        this.context = activity;
        this.adType = "banner";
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
