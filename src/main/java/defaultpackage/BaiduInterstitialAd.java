package defaultpackage;

import android.content.Context;

import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;
import com.zentetec.common.ad.baidu.BdAdManager;
import com.zentetec.common.util.SceneStatistics;

public class BaiduInterstitialAd extends AbstractAdController implements StatisticsSource {

    public InterstitialAd interstitialAd;
    public Context context;

    public BaiduInterstitialAd(Context context) {
        this.context = context;
    }

    @Override
    public void onLoadEnd() {
        if (!BdAdManager.getInstance().isInitialized()) {
            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        interstitialAd = new InterstitialAd(context, this.adUnitId);
        interstitialAd.setListener(new InterstitialAdListener() {
            @Override
            public void onAdClick(InterstitialAd interstitialAd) {
                onShowComplete();
            }

            @Override
            public void onAdDismissed() {
                reportClose();
            }

            @Override
            public void onAdFailed(String s) {
                reportError(s, StringDecoder.decode(""));
            }

            @Override
            public void onAdPresent() {
                show();
            }

            @Override
            public void onAdReady() {
                onLoad(interstitialAd);
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public int getBehaviorCode() {
        return 151;
    }

    @Override
    public String getSdkName() {
        return StringDecoder.decode("");
    }

    @Override
    public void onComplete() {
        if (adObject instanceof InterstitialAd
                && ((InterstitialAd) adObject).isAdReady()
                && isLoadTimeout()
                && status == 3) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                            .addSdkName(getSdkName())
                            .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                            .statistic(StringDecoder.decode(""));
                    ((InterstitialAd) adObject).showAd();
                    reserved = true;
                }
            });
        } else {
            SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                    .addSdkName(getSdkName())
                    .addKeyValue(StringDecoder.decode(""), String.valueOf(status))
                    .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
        }
    }

    @Override
    public void bindAdObject(Object object) {
        if (object instanceof InterstitialAd) {
            InterstitialAd interstitialAd = (InterstitialAd) object;
            interstitialAd.setListener(null);
            interstitialAd.destroy();
        }
    }
}
