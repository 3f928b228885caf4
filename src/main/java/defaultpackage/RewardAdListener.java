package defaultpackage;

import com.components.HairStyleReportActivity2;

/** Runs after the reward ad of the hair style report: the screen unlocks. */
public class RewardAdListener extends DelayedTask {

    public final HairStyleReportActivity2 activity;

    public RewardAdListener(HairStyleReportActivity2 activity, int mode) {
        super(mode);
        this.activity = activity;
    }

    @Override
    public void run() {
        HairStyleReportActivity2.notifyRewardUnlocked(activity);
    }
}
