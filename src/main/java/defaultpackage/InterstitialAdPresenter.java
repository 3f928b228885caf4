package defaultpackage;

import android.app.Activity;

/**
 * The interstitial ad of a page. There is no ad network here: the slot loads at once, and showing
 * it counts as shown and closed, so the task after the ad runs.
 */
public class InterstitialAdPresenter extends BasePresenter<MvpView> {
    public final String pageKey;
    public final String scene;
    public boolean loaded;

    public InterstitialAdPresenter(String pageKey, String scene) {
        super(AppContextHolder.getContext());
        this.pageKey = pageKey;
        this.scene = scene;
    }

    public AdLoader.AdSlot getAd() {
        return () -> {
            loaded = true;
            return true;
        };
    }

    public void show(Activity activity, DelayedTask onClose) {
        if (loaded) {
            EventTracker.track("InterstitialAdShow", "page", pageKey, "scene", String.valueOf(scene));
        }
        onClose.execute();
    }
}
