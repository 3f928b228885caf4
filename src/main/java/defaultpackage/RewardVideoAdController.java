package defaultpackage;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.zentetec.common.util.SceneStatistics.AdStatisticBuilder;
import com.zentetec.sdk.UmengUtils;
import com.ui.config.SettingWallpaperManager;

import java.util.Map;

public class RewardVideoAdController extends AbstractAdController implements ActivityHandler {
    public int interactionType;
    public Activity activity;
    public long showTime;
    public TTRewardVideoAd rewardVideoAd;
    // 视频是否已缓存，加载回调和缓存回调的先后顺序不固定
    public boolean adCached = false;

    public RewardVideoAdController(Activity activity, String slotId, int adCount) {
        this.activity = activity;
        DensityUtil.init();
        DensityUtil.refresh();
    }

    // -1 表示尚未上报过，0 表示已上报，大于 0 为展示开始时间
    public long statTimestamp = -1L;

    public final synchronized void reportAdDuration() {
        if (statTimestamp == -1) {
            statTimestamp = 0;
            //利用统计接口，返回一次 广告的 展示情况
            AdStatisticBuilder.newInstance(statisticBuilder)
                    .addSdkName(getSdkName())
                    .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
        } else if (statTimestamp > 0) {
            long duration = System.currentTimeMillis() - statTimestamp;
            statTimestamp = 0;
            if (duration > 0) {
                //利用统计接口，返回一次 广告的 展示情况
                AdStatisticBuilder.newInstance(statisticBuilder)
                        .addSdkName(getSdkName())
                        .addKeyValue(StringDecoder.decode(""), TimeFormatter.format(duration))
                        .statistic(StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void onLoadEnd() {
        if (!AdSdkManager.getInstance().isInitialized()) {
            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        final AdSlot adSlot = new AdSlot.Builder()
                 //融合广告id
                .setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setUserID(UserIdProvider.getUserId(AppContextHolder.getContext(), UmengUtils.getDeviceId()))
                .setOrientation(1)
                .build();
        //load adSource
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity );
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            /**
             * 视频缓存完成的回调
             */
            @Override
            public void onRewardVideoCached() {
                adCached = true;
                if (rewardVideoAd == null)//返回时机提前了，此时还没有rewardVideoAd
                    return;
                onLoaded();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                if (adCached)
                    onLoaded();
            }
            /**
             * 加载失败
             */
            @Override
            public void onError(int code, String message) {
                reportError(message, String.valueOf(code));
                //加载失败
                SettingWallpaperManager.onCheckInstalled(false);
            }
            /**
             * 加载成功
             */
            private void onLoaded() {
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    //播放器 关闭时
                    @Override
                    public void onAdClose() {
                        reportClose();
                        SettingWallpaperManager.onCheckInstalled(false);

                        recordDuration(showTime, System.currentTimeMillis() - showTime);
                    }
                    //显示播放器时
                    @Override
                    public void onAdShow() {
                        if (rewardVideoAd != null) {
                            MediationAdEcpmInfo showEcpmInfo = rewardVideoAd.getMediationManager().getShowEcpm();
                            if (showEcpmInfo != null) {
                                adSource = showEcpmInfo.getSdkName();
                                childUnitId = showEcpmInfo.getSlotId();
                                suffix = showEcpmInfo.getCustomSdkName();
                                try {
                                    double maxPrice = Double.parseDouble(showEcpmInfo.getEcpm()) / 100;
                                    RewardVideoAdController.this.maxPrice = maxPrice;
                                    reqBiddingType = showEcpmInfo.getReqBiddingType();
                                } catch (NumberFormatException e) {

                                }
                            }
                        }
                        showTime = System.currentTimeMillis();
                        statTimestamp = System.currentTimeMillis();
                        //利用统计接口，返回一次 广告的 展示情况
                        AdStatisticBuilder.newInstance(statisticBuilder)
                                .addSdkName(getSdkName())
                                .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                                .statistic(StringDecoder.decode(""));

                        show();
                    }
                    //点击 广告视频条
                    @Override
                    public void onAdVideoBarClick() {
                        onShowComplete();
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                    }
                    //到达奖励要求时回调
                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {
                        onAdCallback(b, i, bundle, null);
                    }
                    //跳过视频时
                    @Override
                    public void onSkippedVideo() {
                        reportAdDuration();
                        handleSkip();
                    }
                    //播放完成
                    @Override
                    public void onVideoComplete() {
                        reportAdDuration();
                        handleVideoComplete();
                    }
                    //广告播放出错
                    @Override
                    public void onVideoError() {
                        reportError(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                });
                interactionType = rewardVideoAd.getInteractionType();
                // 4 为下载类广告
                if (interactionType == 4) {
                    rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long l, long l1, String s, String s1) {
                            onEvent("download_active");
                        }

                        @Override
                        public void onDownloadPaused(long l, long l1, String s, String s1) {

                        }

                        @Override
                        public void onDownloadFailed(long l, long l1, String s, String s1) {

                        }

                        @Override
                        public void onDownloadFinished(long l, String s, String s1) {
                            onEvent("download_finished");
                        }

                        @Override
                        public void onInstalled(String s, String s1) {
                            onEvent("installed");

                        }
                    });
                }
                onLoad(rewardVideoAd);
            }
        });
    }


    //默认获取ins_type
    @Override
    public int getInteractionType() {
        return interactionType;
    }

    @Override
    public String getSdkName() {
        return StringDecoder.decode("");
    }

    //展示广告时运行
    @Override
    public void showAd(final Activity ctx) {
        if (!(adObject instanceof TTRewardVideoAd) || !(isLoadTimeout() && status == 3)) {
            AdStatisticBuilder.newInstance(statisticBuilder)
                    .addSdkName(getSdkName())
                    .addKeyValue(StringDecoder.decode(""), String.valueOf(status))
                    .addKeyValue(StringDecoder.decode(""),StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
            return;
        }
        SettingWallpaperManager.onCheckInstalled(true);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                AdStatisticBuilder.newInstance(statisticBuilder)
                        .addSdkName(getSdkName())
                        .addKeyValue(StringDecoder.decode(""),StringDecoder.decode(""))
                        .statistic(StringDecoder.decode(""));
                ((TTRewardVideoAd) adObject).showRewardVideoAd(ctx);
                reserved = true;
            }
        });

    }

    @Override
    public void bindAdObject(final Object adObject) {
        if (adObject instanceof TTRewardVideoAd) {
            final TTRewardVideoAd ttRewardVideoAd = (TTRewardVideoAd) adObject;
            ttRewardVideoAd.setRewardAdInteractionListener(null);
            ttRewardVideoAd.setDownloadListener(null);
            if (ttRewardVideoAd.getMediationManager() != null) {
                ttRewardVideoAd.getMediationManager().destroy();
            }
        }
        reportAdDuration();
        activity = null;
    }

    @Override
    public int getBehaviorCode() {
        return 104;
    }
}
