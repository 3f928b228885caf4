/*
 * Loads a splash ad through TTAdSdk, stores the rendered ad and reports the outcome through
 * methods inherited from AbstractAdController. After the ad policy allows the request, onLoadEnd
 * asks for the ad. The render callback attaches show, click and close listeners, plus download
 * tracking for interaction type 4, and only then passes the ad to onLoad. On show, bidding data is
 * copied into inherited fields before show(). Closing reports and finishes the hosting activity;
 * bindAdObject detaches the view, destroys the mediation manager and clears the stored state.
 */
package defaultpackage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.ui.Bas;

public class SplashAdLoader2 extends AbstractAdController implements AdViewProvider {

    /**
     * Used to create the ad native in onLoadEnd; bindAdObject sets it to null, so a later load
     * needs a new instance.
     */
    public Context context;
    /**
     * Set on load success and again on render success; read by the show listener, getSplashView2
     * and finishAndDestroySplash.
     */
    public CSJSplashAd splashAd;
    /**
     * Taken from the ad at render time and returned by getInteractionType; stays 0 until a render
     * succeeds.
     */
    public int interactionType;


    public SplashAdLoader2(Context context) {
        this.context = context;
    }

    /**
     * Closes the activity hosting the splash view, then releases the mediation manager. Does
     * nothing unless splashAd is a CSJSplashAd.
     */
    public final void finishAndDestroySplash() {
        Object adObj = splashAd;
        if (adObj instanceof CSJSplashAd) {
            MediationSplashManager mediationManager = ((CSJSplashAd) adObj).getMediationManager();
            View view = ((CSJSplashAd) adObj).getSplashView();
            if (view != null) {
                ViewParent parent = view.getParent();
                // When the direct parent is a Bas, the Activity is looked up from the parent one
                // level higher.
                if (parent instanceof Bas) parent = parent.getParent();
                if (parent instanceof View) {
                    Context c = ((View) parent).getContext();
                    if (c instanceof Activity) ((Activity) c).finish();
                }
            }
            // The manager is destroyed after the activity finish is requested, whether or not a
            // view or Activity was found.
            if (mediationManager != null) mediationManager.destroy();
        }
    }

    @Override
    public void onLoadEnd() {
        // When the policy refuses, an error is reported and no slot is built, so none of the
        // callbacks below run.
        if (!AdPolicyManager.getPolicy().isAllowed()) {
            reportError(StringDecoder.decode("ISYBRCopAhA="), StringDecoder.decode("Yng="));
            return;
        }
        // adUnitId comes from the base class and must be set before onLoadEnd runs.
        AdSlot slot = new AdSlot.Builder().setCodeId(adUnitId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).build();
        TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // Only stores the ad; listeners, interaction type and onLoad wait for the render
                // callback.
                splashAd = ad;
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                reportError(error.getMsg(), String.valueOf(error.getCode()));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                splashAd = ad;
                // The listener is attached before onLoad below, so show and close callbacks
                // are already in place when the ad is displayed.
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        // A click is reported through onShowComplete, not through a separate click
                        // event.
                        onShowComplete();
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int type) {
                        reportClose();
                        finishAndDestroySplash();
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        if (splashAd != null) {
                            MediationAdEcpmInfo ecpm = splashAd.getMediationManager().getShowEcpm();
                            if (ecpm != null) {
                                adSource = ecpm.getSdkName();
                                childUnitId = ecpm.getSlotId();
                                suffix = ecpm.getCustomSdkName();
                                try {
                                    // The ECPM string is divided by 100, so "1250" gives a
                                    // maxPrice of 12.5. A value that does not parse leaves
                                    // maxPrice and reqBiddingType unchanged, while adSource,
                                    // childUnitId and suffix are already overwritten.
                                    double v = Double.parseDouble(ecpm.getEcpm()) / 100.0;
                                    SplashAdLoader2.this.maxPrice = v;
                                    reqBiddingType = ecpm.getReqBiddingType();
                                } catch (NumberFormatException ignored) {}
                            }
                        }
                        // Runs even when no ECPM info is available, so a show is reported either
                        // way.
                        show();
                    }
                });
                interactionType = splashAd.getInteractionType();
                // Type 4 ads download an app, so track download progress
                if (interactionType == 4) {
                    splashAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {}

                        @Override
                        public void onDownloadActive(long total, long current, String name, String ext) {
                            // Only the active, finished and installed states become events; idle,
                            // paused and failed are ignored.
                            onEvent("download_active");
                        }

                        @Override
                        public void onDownloadPaused(long total, long current, String name, String ext) {}

                        @Override
                        public void onDownloadFailed(long total, long current, String name, String ext) {}

                        @Override
                        public void onDownloadFinished(long total, String name, String ext) {
                            onEvent("download_finished");
                        }

                        @Override
                        public void onInstalled(String name, String ext) {
                            onEvent("installed");
                        }
                    });
                }
                // onLoad comes last, after the listeners and interactionType are in place.
                onLoad(ad);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure is reported the same way as a load failure, with the message
                // and the code as text.
                reportError(error.getMsg(), String.valueOf(error.getCode()));
            }
        }, 5000);
    }

    @Override
    public void bindAdObject(Object adObj) {
        // Releases the given ad rather than keeping it. Its view is removed from its parent and
        // its manager destroyed. The stored ad and context are cleared for any argument, so
        // getSplashView2 then returns null and finishAndDestroySplash does nothing.
        if (adObj instanceof CSJSplashAd) {
            CSJSplashAd ad = (CSJSplashAd) adObj;
            View v = ad.getSplashView();
            if (v != null) {
                ViewParent p = v.getParent();
                if (p instanceof ViewGroup) ((ViewGroup) p).removeView(v);
            }
            MediationSplashManager mgr = ad.getMediationManager();
            if (mgr != null) mgr.destroy();
        }
        this.splashAd = null;
        this.context = null;
    }

    @Override
    public View getSplashView2() {
        // Returns null until a render has succeeded, and again after bindAdObject.
        if (splashAd != null) return splashAd.getSplashView();
        return null;
    }

    @Override
    public String getAdTypeName() {
        return StringDecoder.decode("Oz0qFzMrChcn");
    }

    @Override
    public int getBehaviorCode() {
        return 106;
    }

    @Override
    public int getInteractionType() {
        return interactionType;
    }
}
