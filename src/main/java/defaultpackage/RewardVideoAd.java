package defaultpackage;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAd extends RewardVideoAdController implements ActivityHandler, Labelled {

    public RewardVideoAd(Activity activity, String s, int i) {
        super(activity, s, i);
    }

    @Override
    public String getSdkName() {
        return StringLookup.decode("");
    }

    @Override
    public String getLabel() {
        TTRewardVideoAd rewardVideoAd = this.rewardVideoAd;
        if (rewardVideoAd == null) {
            return null;
        }
        if (rewardVideoAd.getMediationManager() == null) {
            return null;
        }
        if (this.rewardVideoAd.getMediationManager().getShowEcpm() == null) {
            return null;
        }
        return this.rewardVideoAd.getMediationManager().getShowEcpm().getRequestId();
    }

    @Override
    public int getBehaviorCode() {
        return 144;
    }

}
