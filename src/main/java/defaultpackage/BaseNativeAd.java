package defaultpackage;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNativeAd implements AdInfo {

    public Object nativeAd;
    public String adUnitId;
    public AdLoadListener listener;
    public View mainView;
    public View clickView;
    public final List<View> clickViews = new ArrayList<>();

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void onAdLoaded(Object ad) {
        nativeAd = ad;
        if (listener != null) listener.onAdLoaded(this);
    }

    public void reportError(String message, String code) {
        Log.w("BaseNativeAd", "native ad error " + code + ": " + message);
        if (listener != null) listener.onRenderFail(this, message);
    }

    public void onClick() {
        if (listener != null) listener.onAdClick();
    }

    public void notifyAdClicked() {
        if (listener != null) listener.onAdInteraction(this);
    }

    public void notifyAdShown() {
        if (listener != null) listener.onAdShow();
    }

    public void notifyInstalled() {
    }

    public void notifyDownloadFinished() {
    }

    public void registerViewForInteraction2(View mainView, View clickView, List<View> clickViews) {
        this.mainView = mainView;
        this.clickView = clickView;
        this.clickViews.clear();
        if (clickViews != null) {
            this.clickViews.addAll(clickViews);
        }
    }

    public Drawable getLogoDrawable() {
        return null;
    }

    public Drawable getImageDrawable() {
        return null;
    }
}
