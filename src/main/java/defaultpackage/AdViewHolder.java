package defaultpackage;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ui.Bas;

public class AdViewHolder {
    public View adView;
    public Bas ad;
    public float elevation ;
    public AbstractAdController thirdPartyAd;

    public AdViewHolder(LayoutInflater inflater, @LayoutRes int layoutResource, @Nullable ViewGroup parent) {
        // A negative elevation means none is applied, since only positive values are set.
        elevation = -1f;
        ad = (Bas) inflater.inflate(layoutResource, parent);
    }

    /**
     * Passes the intent on to the ad view.
     * @param intent The data to pass on.
     * @return false if there is no ad view or no intent, else the result of the ad view.
     */
    public boolean dispatchIntent(@NonNull Intent intent) {
        if (null == ad) {
            return false;
        }
        if (null == intent) {
            return false;
        }
        // The returned value is not used.
        intent.getStringExtra("key");
        return ad.renderThirdPartyView(intent);
    }

    /**
     * Get the title of the ad
     */
    public String getAdTitle() {

        if (null != thirdPartyAd) {
            return thirdPartyAd.getTitle();
        }
        // An empty title is returned until createAdView has set thirdPartyAd.
        return "";
    }

    @Deprecated
    public static AdViewHolder createWithInflater(LayoutInflater inflater, @LayoutRes int layoutResource, @Nullable
        ViewGroup parent) {
        return new AdViewHolder(inflater, layoutResource, parent);
    }

    public static AdViewHolder createFromLayout(@LayoutRes int layoutResource, @Nullable ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(AppContextHolder.getContext());
        return new AdViewHolder(inflater, layoutResource, parent);
    }


    /**
     * Clears the held view and releases the ad view.
     */
    public void detachAd() {
        clearView();
        if (null != ad) {
            ad.releaseAdImages();
        }
    }

    public void destroyAd() {
        if (null != ad) {
            ad.getAdTitleDummy();
        }
    }

    public void pauseAd() {
        if (null != ad) {
            ad.notifyAdClicked();
        }
    }

    public void clearView() {
        adView = null;
    }


    public @NonNull Bas getAdBitmap() {
        return ad;
    }

    /**
     * Get the label of the ad
     */
    public String getAdLabel() {
        if (null != thirdPartyAd) {
            return thirdPartyAd.getLabel();
        }
        return "";
    }

    /**
     * Get the touch type of the ad view, 1 when there is no ad view.
     */
    public int getAdTouchType() {
        if (null != ad) {
            return ad.getTouchType();
        }
        // Touch type 1 is the value used when there is no ad view.
        return 1;
    }

    /**
     * Get the view provided to the ad info.
     */
    @NonNull
    public View getAdView() {
        return getAdView(false, false);
    }

    /**
     * Get the view provided to the ad info, removed from its parent.
     */
    @NonNull
    public View getAdView(boolean fixXiaoMi, boolean noBumpingDown) {
        // The view is detached from any current parent so the caller can add it elsewhere without
        // an existing-parent error.
        View returnAdView = createAdView(fixXiaoMi, noBumpingDown);
        ViewParent parent = returnAdView.getParent();
        if (null != parent && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(returnAdView);
        }
        return returnAdView;
    }

    @NonNull
    public final View createAdView(boolean fixXiaoMi, boolean noBumpingDown) {
        // Rebuilds adView and thirdPartyAd from ad on every call, so ad must not be null here.
        clearView();
        adView = ad;
        thirdPartyAd = ad.getThirdPartyAd();

        if (thirdPartyAd instanceof ExpressAd) {
            // Express ads supply their own view, which replaces ad as the returned view.
            adView = ((ExpressAd) thirdPartyAd).createView(ad);
        } else if (thirdPartyAd instanceof DislikeBindableAd) {
            ((DislikeBindableAd) thirdPartyAd).bindDislike(ad, ad.getAdDislikeView());
        } else if (thirdPartyAd instanceof SelfRenderAd && !((SelfRenderAd) thirdPartyAd).isExpressRender()) {
            ((SelfRenderAd) thirdPartyAd).bindDislike(ad, ad.getAdDislikeView());
        } else {
            // Elevation is applied only for ads with no special binding, and only on Lollipop or
            // later, where setElevation exists.
            if (elevation > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ad.setElevation(elevation);
                }
            }
        }
        return adView;
    }

    public View getView() {
        return adView;
    }

    public int getAdSlotType() {
        return thirdPartyAd == null ? 0 : thirdPartyAd.getAdType();
    }

    public String getSlotId() {
        return thirdPartyAd == null ? "" : thirdPartyAd.slotId;
    }
}
