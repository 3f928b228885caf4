package defaultpackage;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zentetec.common.util.SceneStatistics;
import com.ui.config.SettingWallpaperManager;

public class FullScreenVideoAdLoader extends FullScreenAdLoader implements Labelled, AdLoadCallback {
    public Context context;
    public int height;
    public int interactionType;
    // -1 until the ad is shown, 0 once the duration has been reported
    public long showTimeMillis = -1;
    public int width;

    class VideoAdLoadListener implements TTAdNative.FullScreenVideoAdListener {

        class AppDownloadListener implements TTAppDownloadListener {
            @Override
            public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
            }

            @Override
            public void onIdle() {
            }

            AppDownloadListener() {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                FullScreenVideoAdLoader.this.onEvent("installed");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
                FullScreenVideoAdLoader.this.onEvent("download_paused");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                FullScreenVideoAdLoader.this.onEvent("download_finished");
            }
        }

        class VideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            VideoInteractionListener() {
            }

            @Override
            public void onAdShow() {
                FullScreenVideoAdLoader.this.showTimeMillis = System.currentTimeMillis();
                SceneStatistics.AdStatisticBuilder.newInstance(FullScreenVideoAdLoader.this.statisticBuilder).addSdkName(FullScreenVideoAdLoader.this.getSdkName()).addKeyValue(StringDecoder.decode(""), StringDecoder.decode("")).statistic(StringDecoder.decode(""));
                FullScreenVideoAdLoader.this.show();
            }

            @Override
            public void onVideoComplete() {
                FullScreenVideoAdLoader.this.reportDuration();
                FullScreenVideoAdLoader.this.handleVideoComplete();
            }

            @Override
            public void onAdClose() {
                FullScreenVideoAdLoader.this.reportClose();
                SettingWallpaperManager.onCheckInstalled(false);
            }

            @Override
            public void onAdVideoBarClick() {
                FullScreenVideoAdLoader.this.onShowComplete();
            }

            @Override
            public void onSkippedVideo() {
                FullScreenVideoAdLoader.this.reportDuration();
                FullScreenVideoAdLoader.this.handleSkip();
                SettingWallpaperManager.onCheckInstalled(false);
            }
        }

        VideoAdLoadListener() {
        }

        @Override
        public void onError(int code, String message) {
            FullScreenVideoAdLoader.this.reportError(message, code + "");
            SettingWallpaperManager.onCheckInstalled(false);
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            ad.setFullScreenVideoAdInteractionListener(new VideoInteractionListener());
            FullScreenVideoAdLoader.this.interactionType = ad.getInteractionType();
            if (FullScreenVideoAdLoader.this.interactionType == 4) {
                ad.setDownloadListener(new AppDownloadListener());
            }
            FullScreenVideoAdLoader.this.fullScreenAd = ad;
            FullScreenVideoAdLoader.this.onLoad(ad);
        }

        @Override
        public void onFullScreenVideoCached() {
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        }
    }

    class ShowAdRunnable implements Runnable {
        final Activity activity;

        ShowAdRunnable(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            SceneStatistics.AdStatisticBuilder.newInstance(FullScreenVideoAdLoader.this.statisticBuilder).addSdkName(FullScreenVideoAdLoader.this.getSdkName()).addKeyValue(StringDecoder.decode(""), StringDecoder.decode("")).statistic(StringDecoder.decode(""));
            ((TTFullScreenVideoAd) FullScreenVideoAdLoader.this.adObject).showFullScreenVideoAd(this.activity);
            FullScreenVideoAdLoader.this.reserved = true;
        }
    }


    public final synchronized void reportDuration() {
        if (this.showTimeMillis == -1) {
            this.showTimeMillis = 0;
            SceneStatistics.AdStatisticBuilder.newInstance(this.statisticBuilder).addSdkName(getSdkName()).addKeyValue(StringDecoder.decode(""), StringDecoder.decode("")).statistic(StringDecoder.decode(""));
        } else if (this.showTimeMillis > 0) {
            long elapsed = System.currentTimeMillis() - this.showTimeMillis;
            this.showTimeMillis = 0;
            if (elapsed > 0) {
                SceneStatistics.AdStatisticBuilder.newInstance(this.statisticBuilder).addSdkName(getSdkName()).addKeyValue(StringDecoder.decode(""), DurationFormatter.format(elapsed)).statistic(StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void onLoadEnd() {
        if (!AdPolicyManager.getInstance().isAdEnabled()) {
            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        TTAdSdk.getAdManager().createAdNative(this.context).loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(this.adUnitId).setSupportDeepLink(true).setImageAcceptedSize(this.width, this.height).setExpressViewAcceptedSize(this.width, this.height).setOrientation(1).build(), new VideoAdLoadListener());
    }

    @Override
    public int getInteractionType() {
        return this.interactionType;
    }


    @Override
    public void showAd(Activity activity) {
        Object ad = this.adObject;
        if (!(ad instanceof TTFullScreenVideoAd) || !isLoadTimeout() || this.status != 3) {
            SceneStatistics.AdStatisticBuilder.newInstance(this.statisticBuilder).addSdkName(getSdkName()).addKeyValue(StringDecoder.decode(""), String.valueOf(this.status)).addKeyValue(StringDecoder.decode(""), StringDecoder.decode("")).statistic(StringDecoder.decode(""));
            return;
        }
        SettingWallpaperManager.onCheckInstalled(true);
        runOnMainThread(new ShowAdRunnable(activity));
    }

    @Override
    public void bindAdObject(Object adObject) {
        if (adObject instanceof TTFullScreenVideoAd) {
            TTFullScreenVideoAd ad = (TTFullScreenVideoAd) adObject;
            ad.setFullScreenVideoAdInteractionListener(null);
            ad.setDownloadListener(null);
        }
        reportDuration();
        this.context = null;
    }

    public FullScreenVideoAdLoader(Activity activity) {
        super(activity);
        this.context = activity;
        this.width = DensityUtil.getScreenWidth();
        this.height = DensityUtil.getScreenHeight();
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
    public int getBehaviorCode() {
        return 147;
    }
}
