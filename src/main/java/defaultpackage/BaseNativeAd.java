package defaultpackage;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The ad controller under the names its native ad subclass calls. */
public abstract class BaseNativeAd extends AbstractAdController {

    public Object nativeAd;
    public View mainView;
    public View clickView;
    public final List<View> clickViews = new ArrayList<>();

    public abstract void onRenderFinished();

    @Override
    public void onLoadEnd() {
        onRenderFinished();
    }

    public void releaseAd(Object params) {
    }

    @Override
    public void bindAdObject(Object adObject) {
        releaseAd(adObject);
        nativeAd = null;
    }

    public void onAdLoaded(Object ad) {
        nativeAd = ad;
        onLoad(ad);
    }

    public void notifyAdClicked() {
        onShowComplete();
    }

    public void notifyAdShown() {
        show();
    }

    public void notifyInstalled() {
    }

    public void notifyDownloadFinished() {
    }

    @Override
    public void reportExposure(View gestureTouchView, View sourceView, List<View> calibrations) {
        super.reportExposure(gestureTouchView, sourceView, calibrations);
        registerViewForInteraction2(gestureTouchView, sourceView, calibrations);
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
