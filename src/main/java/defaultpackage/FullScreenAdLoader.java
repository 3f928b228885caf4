package defaultpackage;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.zentetec.common.util.SceneStatistics;
import com.zentetec.sdk.UmengUtils;
import com.ui.config.SettingWallpaperManager;

public class FullScreenAdLoader extends AbstractAdController implements ActivityHandler {

    public TTFullScreenVideoAd fullScreenAd;
    public int imageWidth = 600;
    public int imageHeight = 600;
    // -1 until the first report, 0 after reporting, otherwise the time the ad was shown
    public long requestTime = -1L;
    public Activity activity;

    public FullScreenAdLoader(Activity activity) {
        this.activity = activity;
    }

    public final void reportAdTiming() {
        if (requestTime == -1L) {
            requestTime = 0L;
            SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                    .addSdkName(getSdkName())
                    .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
        } else if (requestTime > 0L) {
            long timCost = System.currentTimeMillis() - requestTime;
            requestTime = 0L;
            if (timCost > 0L) {
                SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                        .addSdkName(getSdkName())
                        .addKeyValue(StringDecoder.decode(""), NumberFormatter.format(timCost))
                        .statistic(StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void onLoadEnd() {
        if (!AdPolicyManager.getInstance().isEnabled()) {
            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        String userId = AdManager.getInstance().getUserId();

        if (TextUtils.isEmpty(userId)) {
            userId = UserIdProvider.getUserId(activity.getApplicationContext(), UmengUtils.getDeviceId());
        }

        AdSlot slot = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setOrientation(1)
                .setUserID(userId)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.1f)
                        .setBidNotify(true)
                        .build()
                )
                .build();

        TTAdNative tta = TTAdSdk.getAdManager().createAdNative(activity);
        tta.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                SettingWallpaperManager.onCheckInstalled(false);
                reportError(message, String.valueOf(code));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                fullScreenAd = fullScreenVideoAd;
                onLoad(fullScreenVideoAd);
            }
        });
    }

    @Override
    public String getSdkName() {
        return StringDecoder.decode("");
    }

    @Override
    public void showAd(Activity activity) {
        if (fullScreenAd == null) {
            return;
        }

        if (fullScreenAd.getMediationManager() != null && fullScreenAd.getMediationManager().isReady()) {
            if (!isLoadTimeout() || status != 3) {
                return;
            }
            SettingWallpaperManager.onCheckInstalled(true);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                            .addSdkName(getSdkName())
                            .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                            .statistic(StringDecoder.decode(""));
                    fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            if (fullScreenAd != null) {
                                MediationAdEcpmInfo adEcpmInfo = fullScreenAd.getMediationManager().getShowEcpm();
                                if (adEcpmInfo != null) {
                                    adSource = adEcpmInfo.getSdkName();
                                    childUnitId = adEcpmInfo.getSlotId();
                                    suffix = adEcpmInfo.getCustomSdkName();
                                    try {
                                        double parsed = Double.parseDouble(adEcpmInfo.getEcpm());
                                        maxPrice = parsed / 100.0;
                                        reqBiddingType = adEcpmInfo.getReqBiddingType();
                                    } catch (NumberFormatException nfe) {
                                    }
                                }
                            }
                            requestTime = System.currentTimeMillis();
                            SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                                    .addSdkName(getSdkName())
                                    .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                                    .statistic(StringDecoder.decode(""));
                            show();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                        }

                        @Override
                        public void onAdClose() {
                            reportClose();
                            SettingWallpaperManager.onCheckInstalled(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            reportAdTiming();
                            handleVideoComplete();
                        }

                        @Override
                        public void onSkippedVideo() {
                            reportAdTiming();
                            handleSkip();
                        }
                    });
                    fullScreenAd.showFullScreenVideoAd(activity);
                    reserved = true;
                }
            });
        }
    }

    @Override
    public void bindAdObject(Object ad) {
        if (ad instanceof TTFullScreenVideoAd) {
            TTFullScreenVideoAd tt = (TTFullScreenVideoAd) ad;
            tt.setDownloadListener(null);
            if (tt.getMediationManager() != null) {
                tt.getMediationManager().destroy();
            }
        }
        reportAdTiming();
        this.activity = null;
    }

    @Override
    public int getBehaviorCode() {
        return 108;
    }
}
