package defaultpackage;

import android.app.Activity;
import android.text.TextUtils;

import com.zentetec.common.util.SceneStatistics;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.ui.o.IFMI;

public class InterstitialAdController extends AbstractAdController implements AdEventCallback {

    public UnifiedInterstitialAD interstitialAd;
    public long videoStartMillis = -1;
    public Activity activity;
    public String adUnitId2;

    public InterstitialAdController(Activity activity) {
        this.activity = activity;
        this.adUnitId2 = AdConfig.getInstance().getAdUnitId();
    }

    @Override
    public void onLoadEnd() {
        if (TextUtils.isEmpty(adUnitId2)) {
            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        interstitialAd = new UnifiedInterstitialAD(activity, adUnitId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                String ecpmLevel = interstitialAd.getECPMLevel();
                if (!TextUtils.isEmpty(ecpmLevel)) {
                    try {
                        maxPrice = Integer.parseInt(ecpmLevel);
                    } catch (NumberFormatException ignore) {
                    }
                    if (statisticBuilder != null) {
                        statisticBuilder.addKeyValue(StringDecoder.decode(""), ecpmLevel);
                    }
                }
                onLoad(interstitialAd);
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                IFMI.sCIF(false);
                reportError(adError.getErrorMsg(), String.valueOf(adError.getErrorCode()));
            }

            @Override
            public void onADOpened() {
                SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder).addSdkName(getSdkName())
                        .addKeyValue(StringDecoder.decode(""),
                                StringDecoder.decode(""))
                        .statistic(StringDecoder.decode(""));
                show();
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                onShowComplete();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                IFMI.sCIF(false);
                reportClose();
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoReady(long l) {

            }

            @Override
            public void onVideoLoading() {

            }

            @Override
            public void onVideoStart() {
                videoStartMillis = System.currentTimeMillis();
            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoComplete() {
                trackAdDuration();
                handleVideoComplete();
                reportClose();
            }

            @Override
            public void onVideoError(AdError adError) {

            }

            @Override
            public void onVideoPageOpen() {

            }

            @Override
            public void onVideoPageClose() {

            }

            @Override
            public void onVideoInit() {

            }
        });
        VideoOption option = new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(0).build();
        interstitialAd.setVideoOption(option);
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public void show(final Activity activity) {
        if (interstitialAd == null || !isLoadTimeout() || status != 3) {
            SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder).addSdkName(getSdkName())
                    .addKeyValue(StringDecoder.decode(""), String.valueOf(status))
                    .addKeyValue(StringDecoder.decode(""),
                            StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
            return;
        }
        IFMI.sCIF(true);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder).addSdkName(getSdkName()).addKeyValue(StringDecoder.decode(""),
                        StringDecoder.decode("")).statistic(StringDecoder.decode(""));
                interstitialAd.showFullScreenAD(activity);
                reserved = true;
            }
        });
    }

    @Override
    public void bindAdObject(Object adWrapper) {
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
        }
        trackAdDuration();
        activity = null;
    }

    @Override
    public int getBehaviorCode() {
        return 115;
    }

    @Override
    public long getDelayMillis() {
        return 2400000;
    }

    // -1 means the video never started; 0 means its duration was already reported
    public final synchronized void trackAdDuration() {
        if (videoStartMillis == -1) {
            videoStartMillis = 0;
            SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder).addSdkName(getSdkName()).addKeyValue(StringDecoder.decode(""), StringDecoder.decode("")).statistic(StringDecoder.decode(""));
        } else if (videoStartMillis > 0) {
            long duration = System.currentTimeMillis() - videoStartMillis;
            videoStartMillis = 0;
            if (duration > 0) {
                SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder).addSdkName(getSdkName()).addKeyValue(StringDecoder.decode(""), DurationUtil.format(duration)).statistic(StringDecoder.decode(""));
            }
        }
    }

    @Override
    public String getSdkName() {
        return StringDecoder.decode("");
    }
}
