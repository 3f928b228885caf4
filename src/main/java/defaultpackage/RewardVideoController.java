package defaultpackage;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.zentetec.common.util.SceneStatistics;
import com.zentetec.sdk.UmengUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardVideoController extends AbstractAdController implements ActivityHandler {

    public KsRewardVideoAd rewardVideoAd;
    public long loadTimeMillis;
    // -1 表示尚未开始播放，0 表示已上报
    public long playStartMillis = -1;

    public final void reportPlayDuration() {
        if (playStartMillis == -1) {
            playStartMillis = 0;
            SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                    .addSdkName(getSdkName())
                    .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                    .statistic(StringDecoder.decode(""));
        } else if (playStartMillis > 0) {
            long playTime = System.currentTimeMillis() - playStartMillis;
            playStartMillis = 0;
            if (playTime > 0) {
                SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                        .addSdkName(getSdkName())
                        .addKeyValue(StringDecoder.decode(""), FormatValue.format(playTime))
                        .statistic(StringDecoder.decode(""));
            }
        }
    }

    @Override
    public String getSdkName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getBehaviorCode() {
        return 130;
    }

    @Override
    public void bindAdObject(final Object target) {
        if (target instanceof KsRewardVideoAd) {
            final KsRewardVideoAd rewardVideoAd = (KsRewardVideoAd) target;
            rewardVideoAd.setRewardAdInteractionListener(null);
        }
        reportPlayDuration();
    }

    @Override
    public void showRewardVideoAd2(final Activity activity) {
        if (adObject instanceof KsRewardVideoAd && isLoadTimeout() && status == 3) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                            .addSdkName(getSdkName())
                            .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                            .statistic(StringDecoder.decode(""));
                    KsRewardVideoAd ksRewardVideoAd = (KsRewardVideoAd) adObject;
                    ksRewardVideoAd.showRewardVideoAd(activity, null);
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
    public void onLoadEnd() {
        if (!UserStateChecker.getInstance().isInitialized()) {
            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if (TextUtils.isEmpty(UserStateChecker.getInstance().getAppId())) {
            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        rewardVideoAd = null;
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(adUnitId));
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""),
                UserIdProvider.buildUserId(AppContextHolder.getContext(), UmengUtils.getDeviceId()));
        builder.rewardCallbackExtraData(map);
        KsScene scene = builder.build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                reportError(s, String.valueOf(i));
            }



            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                if (list != null && list.size() > 0) {
                    rewardVideoAd = list.get(0);
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    onAdShowReport();
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            }


            public final void onAdShowReport() {
                if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
                    rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            onShowComplete();
                        }

                        @Override
                        public void onPageDismiss() {
                            //广告关闭
                            reportClose();
                            recordDuration(loadTimeMillis, System.currentTimeMillis() - loadTimeMillis);
                        }

                        @Override
                        public void onVideoSkipToEnd(long l) {
                            handleSkip();
                            reportPlayDuration();
                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {
                            reportError(StringDecoder.decode(""), String.valueOf(i));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            //广告有关 播放结束
                            handleVideoComplete();
                            reportPlayDuration();
                        }

                        @Override
                        public void onVideoPlayStart() {
                            //播放开始 记录 开始时间
                            loadTimeMillis = System.currentTimeMillis();
                            playStartMillis = System.currentTimeMillis();
                            show();
                        }

                        @Override
                        public void onRewardVerify() {
                            //奖励回调
                            onAdCallback(true, -1, null, null);
                        }

                        @Override
                        public void onExtraRewardVerify(int i) {
                            //接口需要 这里不需要处理
                        }

                        @Override
                        public void onRewardStepVerify(int i, int i1) {
                            //接口需要 这里不需要处理
                        }
                    });
                    onLoad(rewardVideoAd);
                }
            }
        });
    }
}
