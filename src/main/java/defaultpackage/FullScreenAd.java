package defaultpackage;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

/**
 * A full-screen ad slot of the report screens: the VideoAdController that the other screens create
 * the same way (`new VideoAdController(this, 16384L, "insResultSplash", null)`).
 */
public class FullScreenAd extends VideoAdController {
    public AdData.Entry adData;

    public FullScreenAd(Context context, long adType, String placement, String adScene) {
        super(context instanceof LifecycleOwner ? (LifecycleOwner) context : null, adType, placement, adScene);
    }

    public AdData.Entry getAdData() {
        return adData;
    }

    /** Whether a failed show says so in a toast. */
    public void setShowEnabled(boolean showEnabled) {
        setShowErrorToast(showEnabled);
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

    /** The screen's listener of this slot's ad (shown, rewarded, closed). */
    public void setAdCallback(AdFrequencyController.AdCallback adCallback) {
        setListener(adCallback);
    }
}
