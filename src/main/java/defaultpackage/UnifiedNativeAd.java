/*
 * Loads one native ad through NativeUnifiedAD and exposes its title, description, image and icon
 * URLs and, for video ads, a MediaView. onLoadEnd either reports a missing position id or requests
 * a single ad; the listener records its eCPM level, maps SDK events onto show, onShowComplete and
 * reportError, and ends with onLoad. reportExposure later moves the caller's view into a
 * NativeAdContainer and binds it with the clickable views and optional margins. pauseAd and
 * resumeAd forward to the loaded data's video controls.
 */
package defaultpackage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ad controller backed by NativeUnifiedAD; the loaded NativeUnifiedADData is handed to
 * onLoad and read back through adObject by the getters below.
 */
public class UnifiedNativeAd extends AbstractAdController implements NativeAdProvider {
    public Context context;
    @Nullable
    public String posId;

    @Nullable
    public MediaView mediaView;

    @Nullable
    public int[] margins;

    public UnifiedNativeAd(Context context) {
        this.context = context;
        // posId comes from the AdConfig singleton at construction; onLoadEnd only checks that it
        // is non-empty before requesting.
        posId = AdConfig.getInstance().getPosId();
    }

    @Override
    public float getProgress() {
        return 0f;
    }

    @Override
    public void onLoadEnd() {
        if (TextUtils.isEmpty(posId)) {
            // Without a position id no request is made, and the error goes out with the decoded
            // message and code strings.
            reportError(StringDecoder.decode("LjkFRCojSw08aRsRLys="), StringDecoder.decode("Yng="));
        } else {
            NativeUnifiedAD mAdManager = new NativeUnifiedAD(context, adUnitId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    // Only the first ad in the list is used; a null or empty list is reported as
                    // an error below.
                    if (null != list && list.size() > 0) {
                        NativeUnifiedADData adData = list.get(0);
                        final String eCPM = adData.getECPMLevel();
                        if (!TextUtils.isEmpty(eCPM)) {
                            try {
                                // Example: a level of "35" sets maxPrice to 35, while "high"
                                // throws and leaves maxPrice unchanged, though the raw string is
                                // still recorded in statisticBuilder.
                                int eCPMInt = Integer.parseInt(eCPM);
                                maxPrice = eCPMInt;
                            } catch (NumberFormatException e) {
                                // a non-numeric level is ignored
                            }

                            if (statisticBuilder != null) {
                                statisticBuilder.addKeyValue(StringDecoder.decode("KioFCQ8iHQEj"), eCPM);
                            }
                        }

                        // Exposure calls show, a click calls onShowComplete, and an SDK error goes
                        // to reportError with its numeric code as a string.
                        adData.setNativeAdEventListener(new NativeADEventListener() {
                            @Override
                            public void onADStatusChanged() {

                            }

                            @Override
                            public void onADError(AdError adError) {
                                reportError(adError.getErrorMsg(), String.valueOf(adError.getErrorCode()));
                            }

                            @Override
                            public void onADClicked() {
                                onShowComplete();
                            }

                            @Override
                            public void onADExposed() {
                                show();
                            }
                        });

                        // pattern type 2 is a video ad
                        if (mediaView != null && adData.getAdPatternType() == 2) {
                            // Video autoplays muted only when a MediaView already exists at load
                            // time; otherwise the video is bound in reportExposure once
                            // getSecondaryView has created one.
                            adData.bindMediaView(mediaView, new VideoOption.Builder()
                                .setAutoPlayMuted(true)
                                .setAutoPlayPolicy(0)
                                .build(), null);
                        }

                        // Handed over after the event listener is attached, so exposure and click
                        // callbacks are wired before the base class receives the ad.
                        onLoad(adData);
                    } else {
                        reportError(StringDecoder.decode("Li0GRCo0SwEiOQEd"), StringDecoder.decode("Yng="));
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    reportError(adError.getErrorMsg(), String.valueOf(adError.getErrorCode()));
                }
            });
            // Requests a single ad, matching the list.get(0) handling above.
            mAdManager.loadData(1);
        }
    }

    @Nullable
    public String getIconUrl2() {
        if (adObject instanceof NativeUnifiedADData) {
            return ((NativeUnifiedADData)adObject).getIconUrl();
        }
        return null;
    }

    @Nullable
    @Override
    public String getFooter() {
        return null;
    }

    @Nullable
    public String getImageUrl() {
        if (adObject instanceof NativeUnifiedADData) {
            return ((NativeUnifiedADData)adObject).getImgUrl();
        }
        return null;
    }

    @Override
    public long getDelayMillis() {
        // Fixed at 2,400,000 ms, which is 40 minutes.
        return 2400000L;
    }

    @Nullable
    @Override
    public String getTitle() {
        if (adObject instanceof NativeUnifiedADData) {
            return ((NativeUnifiedADData)adObject).getTitle();
        }
        return null;
    }

    @Nullable
    @Override
    public String getDescription() {
        if (adObject instanceof NativeUnifiedADData) {
            return ((NativeUnifiedADData)adObject).getDesc();
        }
        return null;
    }

    @Nullable
    @Override
    public Drawable getIconDrawable() {
        return null;
    }

    @Override
    public int getBehaviorCode() {
        return 112;
    }

    @Nullable
    @Override
    public Drawable getBadgeDrawable() {
        return null;
    }

    @Nullable
    @Override
    public View getSecondaryView() {
        // A new MediaView is created on every call for a video ad and stored in mediaView,
        // replacing any earlier one; other ads give null.
        if (adObject instanceof NativeUnifiedADData) {
            if (((NativeUnifiedADData)adObject).getAdPatternType() == 2) {
                mediaView = new MediaView(context);
                return mediaView;
            }
        }
        return null;
    }

    @Override
    public View getPrimaryView() {
        return null;
    }

    @Override
    public void setPrimaryView(@Nullable View adView) {

    }

    @Override
    public void setSecondaryView(@Nullable View adView) {
    }

    @Override
    public String getSubtitle() {
        return getDescription();
    }

    @Nullable
    public NativeAdContainer container;

    /**
     * The container is created once: later calls return it without adding the new adView, so the
     * first view passed in stays the wrapped one.
     */
    public View wrapInContainer(View adView) {
        if (container == null) {
            container = new NativeAdContainer(context);

            // A view can have only one parent, and addView throws if it already has one, so adView
            // is detached first.
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            container.addView(adView);
        }

        return container;
    }

    @Override
    public String getHeader() {
        return StringDecoder.decode("KC0BOy0mHw05LA==");
    }

    @Override
    public void reportExposure(View adView, View closeView, List<View> clickableViews) {
        super.reportExposure(adView, closeView, clickableViews);

        // Only NativeUnifiedADData is bound; any other adObject gets just the base class binding.
        if (adObject instanceof NativeUnifiedADData) {
            // Same detach step as wrapInContainer, since adView may still sit in a layout or in an
            // earlier container.
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }

            NativeUnifiedADData unifiedADData = (NativeUnifiedADData)adObject;

            if (container == null) {
                container = new NativeAdContainer(adView.getContext());
            }
            // Clearing first means repeated exposures leave only the current adView inside the
            // container.
            container.removeAllViews();
            container.addView(adView);

            List<View> clickableViews2 = new ArrayList<>();
            // closeView goes first in the list, followed by the caller's clickable views.
            clickableViews2.add(closeView);
            clickableViews2.addAll(clickableViews);

            FrameLayout.LayoutParams lp = null;
            // Margins apply only when exactly five values are given: gravity, then top, bottom,
            // left and right in dp, converted by dpToPx; any other length passes null layout
            // params.
            if (margins != null && margins.length == 5) {
                lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = margins[0];
                lp.topMargin = DensityUtil.dpToPx(margins[1]);
                lp.bottomMargin = DensityUtil.dpToPx(margins[2]);
                lp.leftMargin = DensityUtil.dpToPx(margins[3]);
                lp.rightMargin = DensityUtil.dpToPx(margins[4]);
            }
            unifiedADData.bindAdToView(adView.getContext(), container, lp, clickableViews2);

            // A MediaView created by getSecondaryView is bound here with default video options,
            // unlike the muted autoplay options used at load time.
            if (mediaView != null) {
                unifiedADData.bindMediaView(mediaView, new VideoOption.Builder().build(), null);
            }
        }
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    @Override
    public void bindAdObject(Object adData) {
        // Destroys the passed object when it is SDK ad data, then drops the context and mediaView
        // references whatever the argument's type.
        if (adData instanceof NativeUnifiedADData) {
            ((NativeUnifiedADData)adData).destroy();
        }

        this.context = null;
        this.mediaView = null;
    }


    public void pauseAd() {
        // Pauses only video playback; other ad object types are ignored.
        if (adObject instanceof NativeUnifiedADData) {
            ((NativeUnifiedADData)adObject).pauseVideo();
        }
    }

    public void resumeAd() {
        // Resumes both the ad data and its video, the counterpart of pauseAd.
        if (adObject instanceof NativeUnifiedADData) {
            ((NativeUnifiedADData)adObject).resume();
            ((NativeUnifiedADData)adObject).resumeVideo();
        }
    }
}
