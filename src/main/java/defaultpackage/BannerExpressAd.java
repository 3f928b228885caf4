/*
 * Loads one banner express ad through the ad SDK for adUnitId and maps the SDK's callbacks onto
 * the base controller's reporting methods. onLoadEnd first checks AdPolicyManager, then converts
 * the requested dp size to pixels and requests a single ad. When the ad arrives, it is kept in
 * expressAd and gets its slide interval, interaction, download and dislike listeners before onLoad
 * receives it. getAdView exposes the ad's view, and bindAdObject detaches and destroys the ad and
 * clears expressAd and activity.
 */
package defaultpackage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.List;

public class BannerExpressAd extends AbstractAdController implements AdViewProvider {

    /**
     * Used for size conversion, for creating the ad loader and for the dislike dialog.
     * bindAdObject clears it.
     */
    public Activity activity;
    /**
     * Requested size in dp. A value of 0 or less keeps the pixel defaults used in onLoadEnd.
     */
    public int imageWidth = 0;
    public int imageHeight = 0;
    /**
     * Carousel interval in seconds. 0 or less leaves the SDK's own interval unchanged.
     */
    public int slideSeconds;
    public int interactionType;
    public TTNativeExpressAd expressAd;

    public BannerExpressAd(Activity activity, int imageWidth, int imageHeight, int slideSeconds) {
        this.activity = activity;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.slideSeconds = slideSeconds;
    }

    @Override
    public void onLoadEnd() {
        // When policy disallows ads, an error is reported and no request is made.
        if (!AdPolicyManager.getInstance().isAllowed()) {
            reportError(StringDecoder.decode("ISYBRCopAhA="), StringDecoder.decode("Yng="));
            return;
        }
        // The defaults are already pixels and are not converted. For example, imageWidth 0 gives
        // 640 px, while imageWidth 300 gives DensityUtil.toPx(activity, 300).
        int pxWidth = 640;
        if (imageWidth > 0) {
            pxWidth = DensityUtil.toPx(activity, imageWidth);
        }
        int pxHeight = 320;
        if (imageHeight > 0) {
            pxHeight = DensityUtil.toPx(activity, imageHeight);
        }
        // The request asks for one ad, which is why the load callback only uses the list's first
        // element.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(pxWidth, pxHeight)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // SDK load errors are reported with the message first and the numeric code as a
                // string.
                reportError(s, String.valueOf(i));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list.get(0) == null) {
                    reportError(StringDecoder.decode("Li1VCyEtDgc7aRwXYykeCCM="), StringDecoder.decode("Yng="));
                    return;
                }
                expressAd = list.get(0);
                if (slideSeconds > 0) {
                    // Seconds are converted to milliseconds: a slideSeconds of 5 gives 5000.
                    expressAd.setSlideIntervalTime(slideSeconds * 1000);
                }
                // The interaction type is stored before the listeners are set, so
                // getInteractionType reports the loaded ad's type and the download listener is
                // chosen from it.
                interactionType = expressAd.getInteractionType();
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int i) {
                        onShowComplete();
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (expressAd != null) {
                            // The mediation eCPM info is read at show time. It fills the base
                            // class fields adSource, childUnitId and suffix with the network,
                            // child slot and custom network name.
                            MediationAdEcpmInfo info = expressAd.getMediationManager().getShowEcpm();
                            if (info != null) {
                                adSource = info.getSdkName();
                                childUnitId = info.getSlotId();
                                suffix = info.getCustomSdkName();
                                try {
                                    // The reported eCPM is divided by 100, so "1250" is stored as
                                    // 12.5; an unparsable value leaves maxPrice and reqBiddingType
                                    // unchanged while the other fields are already set.
                                    maxPrice = Double.parseDouble(info.getEcpm()) / 100.0;
                                    reqBiddingType = info.getReqBiddingType();
                                } catch (NumberFormatException ignore) {
                                }
                            }
                        }
                        // show() runs whether or not the mediation info was available.
                        show();
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        // A render failure is reported the same way as a load failure.
                        reportError(s, String.valueOf(i));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                    }
                });
                //判断广告的交互类型（下载类）
                if (interactionType == 4) {
                    // The active, finished and installed download states are forwarded as named
                    // events. Idle, paused and failed are not reported.
                    expressAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            onEvent("download_active");
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            onEvent("download_finished");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            onEvent("installed");
                        }
                    });
                }
                //dislike设置
                bindDislike(expressAd);
                // onLoad is only reached after every listener is bound to the ad.
                onLoad(expressAd);
            }
        });
    }

    @Override
    public String getAdTypeName() {
        return StringDecoder.decode("Oz0qBiIp");
    }

    @Override
    public View getAdView() {
        // Returns null before a load finishes and after bindAdObject.
        if (expressAd != null) {
            return expressAd.getExpressAdView();
        } else {
            return null;
        }
    }

    @Override
    public int getInteractionType() {
        return interactionType;
    }

    @Override
    public int getBehaviorCode() {
        return 100;
    }

    /**
     * 设置广告的 dislike 回调
     */
    public final void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Picking a dislike reason removes and destroys the ad and then reports a close.
                // Showing or cancelling the dialog does nothing.
                bindAdObject(expressAd);
                reportClose();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void bindAdObject(Object tag) {
        // A tag that is not an express ad skips the detach and destroy, but expressAd and activity
        // are still cleared.
        if (tag instanceof TTNativeExpressAd) {
            TTNativeExpressAd ad = (TTNativeExpressAd) tag;
            View view = ad.getExpressAdView();
            if (view != null) {
                // The view is taken out of its parent before the ad is destroyed, so no layout
                // keeps holding it.
                ViewParent parent = view.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) parent;
                    vg.removeView(view);
                }
            }
            ad.destroy();
        }
        expressAd = null;
        // Dropping the activity reference means a later onLoadEnd would convert sizes with
        // a null context.
        activity = null;
    }
}
