package defaultpackage;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoAdLoader extends FullScreenAdLoader implements Labelled {

    public FullScreenVideoAdLoader(Activity activity) {
        super(activity);
    }

    @Override
    public String getSdkName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getLabel() {
        TTFullScreenVideoAd fullScreenVideoAd = fullScreenAd;
        if (fullScreenVideoAd == null) {
            return null;
        }
        if (fullScreenVideoAd.getMediationManager() == null) {
            return null;
        }
        if (fullScreenAd.getMediationManager().getShowEcpm() == null) {
            return null;
        }
        return fullScreenAd.getMediationManager().getShowEcpm().getRequestId();
    }

    @Override
    public int getAdType() {
        return 147;
    }
}
