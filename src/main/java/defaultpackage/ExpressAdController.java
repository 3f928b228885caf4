package defaultpackage;

import android.app.Activity;

/** An express ad: the feed ad at the size the SDK renders it. */
public class ExpressAdController extends FeedAdController {

    public ExpressAdController(Activity activity) {
        super(activity, 0, 0);
    }
}
