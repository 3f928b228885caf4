package defaultpackage;

import com.components.PhotoAdjustActivity;

/** Runs after the unlock ad of the photo adjust screen: the function of its action is unlocked and the crop is saved once the ad was shown. */
public class UnlockCallback extends DelayedTask {

    public final PhotoAdjustActivity activity;

    public UnlockCallback(PhotoAdjustActivity activity, int mode) {
        super(mode);
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.unlockPending) {
            activity.unlockPending = false;
            CampaignManager.getInstance().refreshEffectBeans(activity.action);
            activity.saveCroppedImage();
        }
    }

    /** No ad can show: the task goes on as the controller's load failure runs it, so the user is not left behind the dialog. */
    @Override
    public void onCancel() {
        activity.unlockPending = true;
        super.onCancel();
    }
}
