package defaultpackage;

import android.app.Activity;

/** An express banner ad of the given size that does not slide. */
public class ExpressBannerAdController extends BannerExpressAd {

    public ExpressBannerAdController(Activity activity, int width, int height) {
        super(activity, width, height, 0);
    }
}
