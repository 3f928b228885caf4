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
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;

public class DrawFeedAdLoader extends AbstractAdController implements AdViewProvider {

    public Activity activity = null;

    public TTDrawFeedAd drawFeedAd;

    public int expressWidth = 0;              //广告宽,单位dp
    public int expressHeight = 0;             //广告高，单位dp

    public int adType;

    public DrawFeedAdLoader(Activity context, int initialWidth, int initialHeight) {
        this.activity = context;
        this.expressWidth = initialWidth;
        this.expressHeight = initialHeight;
    }
    @Override
    public void onLoadEnd() {
        if (AdPolicyManager.getPolicy().isEnabled()==false){
            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        int uiwidth,uiheight;
        if (expressWidth >0){
            uiwidth= DensityUtil.dp2px(activity, expressWidth);
        }
        else {
            uiwidth=640;
        }
        if (expressHeight >0){
            uiheight=DensityUtil.dp2px(activity, expressHeight);
        }
        else {
            uiheight=320;
        }
        AdSlot loadAdSlot = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(uiwidth, uiheight)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setAdCount(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject(StringDecoder.decode(""), new VideoOption.Builder()
                                .setAutoPlayMuted(true)
                                .setAutoPlayPolicy(1)
                                .build())
                        .setExtraObject(StringDecoder.decode(""), new RequestParameters
                                .Builder()
                                .downloadAppConfirmPolicy(2)
                                .build())
                        .build()
                )
                .build();


        TTAdSdk.getAdManager().createAdNative(activity).loadDrawFeedAd(
                loadAdSlot,
                new TTAdNative.DrawFeedAdListener() {
                    @Override
                    public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                        if (ads == null || ads.isEmpty()) {
                            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
                            return;
                        }
                        drawFeedAd = ads.get(0);
                        adType=drawFeedAd.getInteractionType();
                        if (adType== 4){
                            drawFeedAd.setDownloadListener(new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {

                                }

                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                    onClick();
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

                        drawFeedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                bindAdObject(drawFeedAd);
                                reportClose();
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onShow() {

                            }
                        });
                        MediationNativeManager mediationManager = drawFeedAd.getMediationManager();
                        if (mediationManager != null && mediationManager.isExpress()) {
                            drawFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                                @Override
                                public void onAdClick() {
                                    onShowComplete();
                                }

                                @Override
                                public void onAdShow() {
                                    //回调中进行 ecpm信息提取
                                    if (drawFeedAd != null) {
                                        MediationAdEcpmInfo showEcpm = drawFeedAd.getMediationManager().getShowEcpm();
                                        if (showEcpm != null) {
                                            adSource = showEcpm.getSdkName();
                                            childUnitId = showEcpm.getSlotId();
                                            suffix = showEcpm.getCustomSdkName();
                                            try {
                                                maxPrice = Double.parseDouble(showEcpm.getEcpm())/100.0;
                                                reqBiddingType = showEcpm.getReqBiddingType();
                                            } catch (NumberFormatException e) {}
                                        }
                                    }
                                    show();
                                }

                                @Override
                                public void onRenderFail(View view, String msg, int code) {
                                    reportError(StringDecoder.decode(""), StringDecoder.decode(""));
                                }

                                @Override
                                public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                                    onLoad(drawFeedAd);
                                }
                            });
                            drawFeedAd.render();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        reportError(message,String.valueOf(code));
                    }
                }
        );
    }

    @Override
    public View getAdView() {
        if (drawFeedAd !=null){
            return drawFeedAd.getAdView();
        }
        return null;
    }

    @Override
    public String getAdName() {
        return StringDecoder.decode("");
    }

    //广告类型
    @Override
    public int getBehaviorCode() {
        return 107;
    }

    //广告类型
    @Override
    public int getAdType() {
        return adType;
    }

    // Detaches the ad view from its parent, destroys the ad and drops references
    @Override
    public void bindAdObject(Object adObject) {
        if (adObject instanceof TTDrawFeedAd){
            TTNativeAd ad = (TTDrawFeedAd) adObject;
            View adView = ad.getAdView();
            if (adView != null) {
                ViewParent parent = adView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adView);
                }
            }
            ad.destroy();
        }
        drawFeedAd =null;
        activity=null;
    }
}
