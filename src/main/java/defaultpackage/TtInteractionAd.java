package defaultpackage;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zentetec.common.util.SceneStatistics;

import java.util.List;

public class TtInteractionAd extends AbstractAdController implements ActivityHandler {

    public Context context;

    public int interactionType;

    public int imageWidth = 600, imageHeight = 600;

    public TtInteractionAd(Context context) {
        this.context = context;
    }

    @Override
    public void onLoadEnd() {
        if (!AdPolicyManager.getInstance().isAllowed()) {
            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtil.getScreenWidthDp() - 60, 0)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();

        TTAdSdk.getAdManager().createAdNative(context)
                .loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        reportError(s, String.valueOf(i));
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        TTNativeExpressAd ad = list.get(0);
                        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {
                                onShowComplete();
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                                        .addSdkName(getSdkName())
                                        .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                                        .statistic(StringDecoder.decode(""));
                                show();
                            }

                            @Override
                            public void onAdDismiss() {
                                reportClose();
                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                reportError(StringDecoder.decode(""), String.valueOf(i));
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                onLoad(ad);
                            }
                        });
                        interactionType = ad.getInteractionType();
                        if (interactionType == 4) {
                            ad.setDownloadListener(new TTAppDownloadListener() {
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
                        ad.render();
                    }
                });
    }

    @Override
    public int getInteractionType() {
        return interactionType;
    }

    @Override
    public String getSdkName() {
        return StringDecoder.decode("");
    }

    @Override
    public void showAd(final Activity activity) {
        if (adObject instanceof TTNativeExpressAd && isLoadTimeout() && status == 3) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                            .addSdkName(getSdkName())
                            .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                            .statistic(StringDecoder.decode(""));
                    ((TTNativeExpressAd) adObject).showInteractionExpressAd(activity);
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
    public void bindAdObject(Object adObject) {
        if (adObject instanceof TTNativeExpressAd) {
            TTNativeExpressAd ad = (TTNativeExpressAd) adObject;
            ad.setExpressInteractionListener(null);
            ad.setDownloadListener(null);
            ad.destroy();
        }
    }

    @Override
    public int getBehaviorCode() {
        return 101;
    }
}
