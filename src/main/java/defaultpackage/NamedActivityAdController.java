package defaultpackage;

import android.app.Activity;

/** Named reward video slot on an activity: the mediated ByteDance reward video. */
public class NamedActivityAdController extends RewardVideoAd {

    public NamedActivityAdController(Activity activity, String name, int type) {
        super(activity, name, type);
    }
}
