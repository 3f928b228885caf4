package defaultpackage;

import android.content.Context;

/** Mixed ad slot: the Baidu interstitial ad on a plain context. */
public class MixAdController extends BaiduInterstitialAd {

    public MixAdController(Context context) {
        super(context);
    }
}
