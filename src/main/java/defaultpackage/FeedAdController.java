package defaultpackage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;

public class FeedAdController extends AbstractAdController implements AdViewProvider {


    public TTFeedAd feedAd;
    public int adType;
    public int expressWidth = 0;
    public int expressHeight = 0;
    public Activity activity;

    public FeedAdController(Activity activity, int expressWidth, int expressHeight) {
        this.activity = activity;
        this.expressWidth = expressWidth;
        this.expressHeight = expressHeight;
    }

    @Override
    public void onLoadEnd() {
        if (!AdPolicyManager.getPolicy().isAllowed()) {
            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        int imageAcceptWidth = 640;
        int imageAcceptHeight = 320;
        if (expressWidth > 0) {
            imageAcceptWidth = DensityUtil.dpToPx(activity, expressWidth);
        }
        if (expressHeight > 0) {
            imageAcceptHeight = DensityUtil.dpToPx(activity, expressHeight);
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adUnitId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(imageAcceptWidth, imageAcceptHeight)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject(StringDecoder.decode(""), new VideoOption.Builder()
                                .setAutoPlayMuted(true)
                                .setAutoPlayPolicy(1)
                                .build())
                        .setExtraObject(StringDecoder.decode(""), new RequestParameters.Builder().downloadAppConfirmPolicy(2).build())
                        .setExtraObject(StringDecoder.decode(""), true)
                        .setExtraObject(StringDecoder.decode(""), 1000)
                        .setExtraObject(StringDecoder.decode(""), 2000)
                        .setExtraObject(StringDecoder.decode(""), DownAPPConfirmPolicy.NOConfirm)
                        .build())
                .build();
        TTAdNative mTTFeedNativeAd = TTAdSdk.getAdManager().createAdNative(activity);
        mTTFeedNativeAd.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                reportError(message, String.valueOf(code));
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (list == null || list.isEmpty()) {
                    reportError(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }
                feedAd = list.get(0);
                adType = feedAd.getInteractionType();
                // download-type ad
                if (adType == 4) {
                    feedAd.setDownloadListener(new TTAppDownloadListener() {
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
                feedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        bindAdObject(feedAd);
                        reportClose();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onShow() {
                    }
                });
                MediationNativeManager mediationNativeManager = feedAd.getMediationManager();
                if (mediationNativeManager != null) {
                    if (mediationNativeManager.isExpress()) {
                        feedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                            @Override
                            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                                onLoad(feedAd);
                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                reportError(StringDecoder.decode(""), StringDecoder.decode(""));
                            }

                            @Override
                            public void onAdClick() {
                                onShowComplete();
                            }

                            @Override
                            public void onAdShow() {
                                if (feedAd != null) {
                                    MediationAdEcpmInfo bestEcpm = feedAd.getMediationManager().getShowEcpm();
                                    if (bestEcpm != null) {
                                        adSource = bestEcpm.getSdkName();
                                        childUnitId = bestEcpm.getSlotId();
                                        suffix = bestEcpm.getCustomSdkName();
                                        try {
                                            maxPrice = Double.parseDouble(bestEcpm.getEcpm()) / 100;
                                            reqBiddingType = bestEcpm.getReqBiddingType();
                                        } catch (NumberFormatException e) {
                                            // ecpm is not numeric; price and bidding type stay unset
                                        }
                                    }
                                }
                                show();
                            }
                        });
                        feedAd.render();
                        return;
                    }
                }
                reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
    }

    @Override
    public View getAdView() {
        return feedAd != null ? feedAd.getAdView() : null;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @Override
    public int getBehaviorCode() {
        return 105;
    }

    @Override
    public String getAdName() {
        return StringDecoder.decode("");
    }

    public void onViewChanged(View oldView, View newView) {

    }

    @Override
    public void bindAdObject(Object ad) {
        if (ad instanceof TTFeedAd) {
            View view = ((TTFeedAd) ad).getAdView();
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
            ((TTFeedAd) ad).destroy();
        }
        feedAd = null;
        activity = null;
    }

}
