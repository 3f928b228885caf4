package defaultpackage;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.ui.Bas;

public class SplashAdHolder extends AbstractAdController implements AdViewProvider {

    public Context context;
    public View contentView;
    public FrameLayout container;

    public SplashAdHolder(Context context) {
        this.context = context;
    }

    @Override
    public void onLoadEnd() {
        if (!UserStateChecker.getInstance().isInitialized()) {
            reportError(StringLookup.decode(""), StringLookup.decode(""));
        } else if (TextUtils.isEmpty(UserStateChecker.getInstance().getAppId())) {
            reportError(StringLookup.decode(""), StringLookup.decode(""));
        } else {
            KsScene scene = new KsScene.Builder(Long.parseLong(adUnitId)).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int i, String s) {
                    reportError(s, String.valueOf(i));
                }

                @Override
                public void onRequestResult(int i) {
                    Logger.log(StringLookup.decode(""), StringLookup.decode("") + i);
                }

                @Override
                public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                    contentView = ksSplashScreenAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        public void onAdClicked() {
                            onShowComplete();
                        }

                        public void onAdShowEnd() {
                            finishHostActivity();
                        }

                        public void onAdShowError(int code, String extra) {
                            reportError(extra, String.valueOf(code));
                        }

                        public void onAdShowStart() {
                            show();
                        }

                        public void onDownloadTipsDialogCancel() {
                        }

                        public void onDownloadTipsDialogDismiss() {
                        }

                        public void onDownloadTipsDialogShow() {
                        }

                        public void onSkippedAd() {
                            finishHostActivity();
                        }
                    });
                    onLoad(contentView);
                }
            });
        }
    }

    @Override
    public View createView() {
        if (container == null) {
            container = new FrameLayout(context);
        }

        container.addView(contentView);
        return container;
    }

    public final void finishHostActivity() {
        if (container != null) {
            ViewParent parent = container.getParent();
            if (parent instanceof Bas) {
                parent = parent.getParent();
            }

            if (parent instanceof View) {
                Context context = ((View) parent).getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        }
    }

    @Override
    public int getBehaviorCode() {
        return 132;
    }

    @Override
    public String getSourceName() {
        return StringLookup.decode("");
    }

    @Override
    public void bindAdObject(Object target) {
        cancelTimer();
        if (container != null) {
            ViewParent parent = container.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(container);
            }
            container = null;
        }

        contentView = null;
        context = null;
    }
}
