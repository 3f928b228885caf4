package defaultpackage;

import android.app.Activity;
import android.content.Context;

/** Reward ad slot: keeps the loaded ad object and marks itself loaded when loading ends. */
public class RewardAdController extends AbstractAdController {
    public final Activity context;

    public RewardAdController(Activity context) {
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
