package defaultpackage;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public class NativeAdAdapter extends BaseNativeAd implements NativeAdData {
    public int interactionType;
    public Activity activity;

    public NativeAdAdapter(final Activity activity) {
        this.activity = activity;
    }

    @Nullable
    @Override
    public String getImageUrl() {
        if (nativeAd instanceof KsNativeAd) {
            KsNativeAd ksNativeAd = (KsNativeAd) nativeAd;
            if (ksNativeAd.getMaterialType() == 1) {
                return null;
            } else {
                if (ksNativeAd.getImageList() != null && !ksNativeAd.getImageList().isEmpty()) {
                    KsImage image = ksNativeAd.getImageList().get(0);
                    if (image != null && image.isValid()) {
                        return image.getImageUrl();
                    }
                }
                return ksNativeAd.getAppIconUrl();
            }
        }
        return null;
    }

    @Override
    public void onRenderFinished() {
        if (!KsAdInitializer.getInstance().isInitialized()) {
            reportError(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }

        if (TextUtils.isEmpty(KsAdInitializer.getInstance().getAppId())) {
            reportError(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }

        KsScene scene = new KsScene.Builder(Long.parseLong(adUnitId)).adNum(1).build();
        scene.setAdNum(1);
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                reportError(s, String.valueOf(i));
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                if (list != null && !list.isEmpty()) {
                    KsNativeAd ksNativeAd = list.get(0);
                    interactionType = ksNativeAd.getInteractionType();
                    if (interactionType == 1) {
                        ksNativeAd.setDownloadListener(new KsAppDownloadListener() {

                            @Override
                            public void onIdle() {

                            }

                            @Override
                            public void onDownloadStarted() {
                                onClick();
                            }

                            @Override
                            public void onProgressUpdate(int i) {

                            }

                            @Override
                            public void onDownloadFinished() {
                                notifyDownloadFinished();
                            }

                            @Override
                            public void onDownloadFailed() {

                            }

                            @Override
                            public void onInstalled() {
                                notifyInstalled();
                            }
                        });
                    }
                    onAdLoaded(ksNativeAd);
                } else {
                    reportError(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }
        });
    }

    @Nullable
    @Override
    public String getIconUrl() {
        if (nativeAd instanceof KsNativeAd) {
            return ((KsNativeAd) nativeAd).getAppIconUrl();
        }
        return null;
    }

    @Override
    public int getInteractionType() {
        return interactionType;
    }

    @Nullable
    @Override
    public String getAppName() {
        if (nativeAd instanceof KsNativeAd) {
            return ((KsNativeAd) nativeAd).getAppName();
        }
        return null;
    }

    @Nullable
    @Override
    public View getVideoView() {
        if (nativeAd instanceof KsNativeAd) {
            KsNativeAd ksNativeAd = (KsNativeAd) nativeAd;
            if (ksNativeAd.getMaterialType() == 1) {
                KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                        .videoSoundEnable(false)
                        .dataFlowAutoStart(false)
                        .build();
                return ksNativeAd.getVideoView(activity, videoPlayConfig);
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getDescription() {
        if (nativeAd instanceof KsNativeAd) {
            return ((KsNativeAd) nativeAd).getAdDescription();
        }
        return null;
    }

    @Nullable
    @Override
    public String getActionText() {
        if (nativeAd instanceof KsNativeAd) {
            return ((KsNativeAd) nativeAd).getActionDescription();
        }
        return null;
    }

    @Override
    public String getAdSourceName() {
        return StringDecoder.decode("");
    }

    @Override
    public void registerViewForInteraction2(View mainView, View clickView, List<View> clickViews) {
        super.registerViewForInteraction2(mainView, clickView, clickViews);
        if (nativeAd instanceof KsNativeAd) {
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickView);
            clickableViews.addAll(clickViews);
            ((KsNativeAd) nativeAd).registerViewForInteraction((ViewGroup) mainView, clickableViews,
                new KsNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                        notifyAdClicked();
                    }

                    @Override
                    public void onAdShow(KsNativeAd ksNativeAd) {
                        notifyAdShown();
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }

                    @Override
                    public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
                        return false;
                    }
            });
        }
    }

    @Override
    public void releaseAd(Object params) {
        if (nativeAd instanceof KsNativeAd) {
            KsNativeAd ksNativeAd = (KsNativeAd) nativeAd;
            ksNativeAd.setDownloadListener(null);
            ksNativeAd.setVideoPlayListener(null);
        }
        activity = null;
    }

    public Bitmap getAdBitmap() {
        return null;
    }

    @Override
    public void setPrimaryView(@Nullable View nativeview) {
    
    }

    @Override
    public View getPrimaryView() {
        return null;
    }

    @Override
    public void setSecondaryView(@Nullable View nativeview) {
        
    }

    @Override
    public float getProgress() {
        return 0;
    }

    @Override
    public int getBehaviorCode() {
        return 133;
    }

    @Override
    @Nullable
    public Drawable getLogoDrawable() {
        return null;
    }

    @Override
    @Nullable
    public Drawable getImageDrawable() {
        return null;
    }
}
