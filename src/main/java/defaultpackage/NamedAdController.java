package defaultpackage;

import android.app.Activity;

/** Named reward video slot: the ByteDance reward video loader. */
public class NamedAdController extends RewardVideoAdController {

    public NamedAdController(Activity activity, String name, int type) {
        super(activity, name, type);
    }
}
