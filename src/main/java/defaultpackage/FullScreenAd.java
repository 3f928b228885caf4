package defaultpackage;

import android.app.Activity;
import android.content.Context;

/**
 * A full-screen ad slot of a screen. There is no ad network here: showing the slot counts as shown
 * and closed at once, so the close task runs and the screen goes on.
 */
public class FullScreenAd extends BasePresenter<MvpView> {
    public final long adType;
    public final String placement;
    public final Object extra;
    public boolean showEnabled = true;
    public AdData.Entry adData;
    public int shownCount;
    public Object adCallback;

    public FullScreenAd(Context context, long adType, String placement, Object extra) {
        super(context);
        this.adType = adType;
        this.placement = placement;
        this.extra = extra;
    }

    public AdData.Entry getAdData() {
        return adData;
    }

    public void setShowEnabled(boolean showEnabled) {
        this.showEnabled = showEnabled;
    }

    /** Shows the ad if showing is on; the close task runs either way. True when the ad was shown. */
    public boolean show(Activity activity, DelayedTask onClose) {
        boolean shown = showEnabled && activity != null && !activity.isFinishing();
        if (shown) {
            shownCount++;
            EventTracker.track("FullScreenAdShow", "placement", placement);
        }
        onClose.execute();
        return shown;
    }

    public void showOnEntrance(Activity activity, DelayedTask onClose) {
        show(activity, onClose);
    }

    public boolean showAd(Activity activity, DelayedTask onClose) {
        return show(activity, onClose);
    }

    public boolean showAdThen(Activity activity, DelayedTask onClose) {
        return show(activity, onClose);
    }

    /** Keeps the screen's ad callback (shown / rewarded) for this slot. */
    public void setAdCallback(Object adCallback) {
        this.adCallback = adCallback;
    }
}
