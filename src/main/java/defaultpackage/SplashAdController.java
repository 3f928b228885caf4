/*
 * Shows a splash ad through the SplashAD SDK inside a given container and reports its lifecycle to
 * BaseAdAdapter. bindView checks that showing is allowed and that both the app id and the ad key
 * are set, then registers a listener and fetches the ad. Listener callbacks become the base
 * class's dismiss, show, click and error reporting, and a load records the eCPM level as revenue
 * before reporting duration. release drops the activity, so bindView must not be called after it.
 */
package defaultpackage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zentetec.common.util.SceneStatistics;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashAdController extends BaseAdAdapter {

    public Activity activity;
    public SplashAD splashAd;
    public int timeoutMs;
    public String placementId;

    public SplashAdController(Activity activity) {
        this.activity = activity;
        // The SDK's fetch timeout is always this field, 3000 ms here; the timeout passed to
        // bindView goes only to the base class.
        this.timeoutMs = 3000;
        // Read once at construction, so a later change to the app id setting is not picked up.
        this.placementId = AdSettings.getInstance().getAppId();
    }

    @Override
    public String getSdkName() {
        return StringDecoder.decode("KC0BOzA3BwU8IQ==");
    }

    @Override
    public void bindView(String adKey, long timeoutMs, final ViewGroup container) {
        if(!isShowAllowed()) {
            reportError(StringDecoder.decode("ISZVFzQuHwcn"), StringDecoder.decode("Yng="));
            return;
        }

        // Both the stored app id and the ad key must be non-empty, otherwise an error is reported
        // and no ad is requested.
        if (TextUtils.isEmpty(this.placementId) || TextUtils.isEmpty(adKey)) {
            reportError(StringDecoder.decode("LjkFRCojSw08aRsRLys="), StringDecoder.decode("Yng="));
            return;
        }

        // The base class is set up before the SDK object exists, because listener callbacks may
        // report through it.
        super.bindView(adKey, timeoutMs, container);

        splashAd = new SplashAD(activity, adKey, new SplashADListener() {
            @Override
            public void onADDismissed() {
                dismiss();
            }

            @Override
            public void onNoAD(AdError adError) {
                reportError(adError.getErrorMsg(), String.valueOf(adError.getErrorCode()));
            }

            @Override
            public void onADPresent() {
                show();
                reportDetail();
            }

            @Override
            public void onADClicked() {
                click();
            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADLoaded(long l) {
                String ecpm = splashAd.getECPMLevel();
                if(!TextUtils.isEmpty(ecpm)){
                    try {
                        // A value that does not parse leaves revenue as it was and is still
                        // recorded below.
                        revenue = Double.parseDouble(ecpm);
                    } catch (NumberFormatException e) {
                        //ignore
                    }
                // The statistics builder may be null, so the eCPM is added only when it exists.
                if(statisticBuilder!=null){
                    statisticBuilder.addKeyValue(StringDecoder.decode("KioFCQ8iHQEj"), ecpm);
                }
            }
                // Duration is reported on every load, whether or not an eCPM level was returned.
                reportDuration();
            }

            @Override
            public void onADExposure() {
                // ignore
            }
        }, this.timeoutMs);
        // Fetching and showing are one call, so the ad appears in the container as soon as it
        // loads.
        splashAd.fetchAndShowIn(container);
    }

    @Override public void release() {
        super.release();
        // Clearing the activity lets it be collected; a later bindView would pass null to
        // SplashAD.
        activity = null;
    }
}
