/*
 * Loads a splash ad through TTAdSdk and shows it inside a caller-supplied container. bindView
 * first passes two gates and calls the base bindView, then sends a load request. The SDK's
 * callbacks store the ad in splashAd and record its interaction type. On render success the loader
 * fills the base adapter's ecpm fields, forwards show, click and download events to the base
 * reporting methods, and attaches the ad's view. getFloor reads interactionType, which is shared
 * with those callbacks.
 */
package defaultpackage;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

public class SplashAdLoader extends BaseAdAdapter {

    public Context context;

    public CSJSplashAd splashAd;

    public int interactionType;

    public SplashAdLoader(Context context) {
        // Keeps the application context rather than the passed one, so the loader holds no
        // reference to a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public int getFloor() {
        // Returns 0 until a render succeeds, then the rendered ad's interaction type.
        return interactionType;
    }

    @Override
    public String getSdkName() {
        return StringDecoder.decode("Oz0qFzMrChcn");
    }

    @Override
    public void bindView(String key, long timeout, final ViewGroup container) {
        // First gate: when showing is not allowed, it reports a coded error and returns before any
        // request or base binding.
        if (!isShowAllowed()) {
            reportError(StringDecoder.decode("ISZVFzQuHwcn"), StringDecoder.decode("Yng="));
            return;
        }
        // Second gate: the global ad policy must also allow the request.
        if (!AdPolicyManager.getPolicy().isAllowed()) {
            reportError(StringDecoder.decode("ISYBRCopAhA="), StringDecoder.decode("Yng="));
            return;
        }
        // Runs only after both gates pass and before the request. The timeout argument goes only
        // to the base class; the SDK load uses its own fixed 5000 ms.
        super.bindView(key, timeout, container);
        // Requests the given code id with deep-link support and a 1080 by 1920 image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(key)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Load and render failures both report the SDK message, with the numeric code
                // turned into a string.
                reportError(error.getMsg(), String.valueOf(error.getCode()));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
                reportError(error.getMsg(), String.valueOf(error.getCode()));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                // The rendered ad replaces the one stored at load success, so later calls use the
                // rendered instance.
                SplashAdLoader.this.splashAd = splashAd;
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        if (ad != null) {
                            // The ecpm data for the shown ad fills the base adapter's network,
                            // slot and tag fields.
                            MediationAdEcpmInfo mediationAdEcpmInfo = ad.getMediationManager().getShowEcpm();
                            if (mediationAdEcpmInfo != null) {
                                replaceMode = mediationAdEcpmInfo.getSdkName();
                                childUnitId = mediationAdEcpmInfo.getSlotId();
                                customTag = mediationAdEcpmInfo.getCustomSdkName();
                                try {
                                    // The ecpm string is divided by 100, so "250" becomes 2.5. A
                                    // non-numeric string leaves revenue at its previous value.
                                    revenue = Double.parseDouble(mediationAdEcpmInfo.getEcpm()) / 100;
                                } catch (NumberFormatException ignored) {}
                            }
                        }
                        // Runs after the fields are filled, and also when the ad or its ecpm info
                        // is null.
                        show();
                        reportDetail();
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {

                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        // Clicks are forwarded to the base click handling.
                        click();
                    }
                });
                // Stored before the download check so that getFloor reflects the rendered ad.
                interactionType = splashAd.getInteractionType();
                // 4: the ad opens an app download
                if (interactionType == 4) {
                    // Only two download events report: a finished download calls reportLoad and an
                    // install calls reportFailure. The other events do nothing.
                    splashAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override public void onIdle() {

                        }

                        @Override public void onDownloadActive(long totalBytes, long currBytes,
                                                               String fileName,
                                                               String appName) {
                        }

                        @Override public void onDownloadPaused(long totalBytes, long currBytes,
                                                               String fileName,
                                                               String appName) {

                        }

                        @Override public void onDownloadFailed(long totalBytes, long currBytes,
                                                               String fileName,
                                                               String appName) {

                        }

                        @Override public void onDownloadFinished(long totalBytes, String fileName,
                                                                 String appName) {
                            reportLoad();
                        }

                        @Override public void onInstalled(String fileName, String appName) {
                            reportFailure();
                        }
                    });
                }
                // reportDuration() is called before the view is attached, so listeners see success
                // even if attaching fails.
                reportDuration();
                // Clearing first leaves the splash view as the container's only child.
                container.removeAllViews();
                container.addView(splashAd.getSplashView());
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
                // Only stores the ad; the view is attached after render success.
                SplashAdLoader.this.splashAd = splashAd;
            }
        }, 5000);
    }
}
