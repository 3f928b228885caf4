package defaultpackage;

import android.app.Activity;

/** Half-screen ad slot: the GDT unified interstitial ad on the caller's activity. */
public class HalfScreenAdController extends InterstitialAdController {

    public HalfScreenAdController(Activity activity) {
        super(activity);
    }
}
