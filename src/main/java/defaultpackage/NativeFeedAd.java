/*
 * Loads one feed ad through the ad SDK and exposes its content through the NativeAdProvider
 * getters. onLoadEnd checks the policy manager and builds a one-ad slot sized by imageWidth and
 * imageHeight. When the ad arrives, onFeedAdLoad records the ad's interaction type and attaches
 * download hooks and the activity, then passes the ad to onLoad. The content getters read adObject
 * and return null unless it holds a TTFeedAd, so they only have data after a load. reportExposure
 * registers the shown views for clicks and impressions, bindDislikeView links a close button to
 * the SDK dislike dialog, and bindAdObject releases the activity and the dislike view.
 */
package defaultpackage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeFeedAd extends AbstractAdController implements NativeAdProvider {
    /**
     * Requested image size for setImageAcceptedSize; it is read when onLoadEnd builds the slot, so
     * a change only affects later loads.
     */
    public int imageWidth = 600;

    public int imageHeight = 300;

    /**
     * Copied from the loaded ad in onFeedAdLoad; it stays 0 until an ad has loaded.
     */
    public int interactionType;

    /**
     * Removed from its parent when the user picks a dislike reason, then set to null; bindAdObject
     * also clears it.
     */
    public View dislikeView;

    /**
     * Used to create the ad loader and the dislike dialog; bindAdObject sets it to null, so it
     * must be set again before either is used.
     */
    public Activity activity;

    public Bitmap getAdLogo() {
        return (this.adObject instanceof TTFeedAd) ? ((TTFeedAd)this.adObject).getAdLogo() : null;
    }

    /**
     * Kept only for the matching getters and setters; nothing else in this class reads them.
     */
    public View primaryView;
    public View secondaryView;

    @Override
    public String getHeader() {
        return getSourceName();
    }

    @Override
    public String getSubtitle() {
        return getDescription();
    }

    @Override
    public Drawable getBadgeDrawable() {
        return null;
    }

    /**
     * Always 0, because getRating returns a constant.
     */
    @Override
    public float getProgress() {
        return getRating();
    }

    @Override
    public String getFooter() {
        return getButtonText();
    }

    @Override
    public void setPrimaryView(View view) {
        primaryView = view;
    }

    @Override
    public View getPrimaryView() {
        return primaryView;
    }

    @Override
    public void setSecondaryView(View view) {
        secondaryView = view;
    }

    @Override
    public View getSecondaryView() {
        return secondaryView;
    }

    public NativeFeedAd(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadEnd() {
        // Returns before any SDK call, so when the policy is off neither onLoad nor any load
        // listener runs.
        if (!AdPolicyManager.getInstance().isEnabled()) {
            reportError(StringDecoder.decode("ISYBRCopAhA="), StringDecoder.decode("Yng="));
            return;
        }
        // Asks for exactly one ad with deep links enabled, which is why onFeedAdLoad only looks at
        // the first element.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(this.adUnitId).setSupportDeepLink(true).setImageAcceptedSize(this.imageWidth, this.imageHeight).setAdCount(1).build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this.activity);
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            // Load errors are passed on to the controller through reportError.
            public void onError(int code, String message) {
                NativeFeedAd.this.reportError(message, String.valueOf(code));
            }

            public void onFeedAdLoad(List<TTFeedAd> list) {
                // A null list, an empty list or a null first entry goes to reportError, so onLoad
                // only ever receives a non-null ad.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    NativeFeedAd.this.reportError(StringDecoder.decode("Li1VCyEtDgc7aRwXYykeCCM="), StringDecoder.decode("Yng="));
                    return;
                }
                TTFeedAd feedAd = list.get(0);
                // Stored before onLoad so getInteractionType is already valid when the bound
                // listeners query it.
                NativeFeedAd.this.interactionType = feedAd.getInteractionType();
                // Interaction type 4: app download ad
                if (NativeFeedAd.this.interactionType == 4)
                    feedAd.setDownloadListener(new TTAppDownloadListener() {
                                // Only the active, finished and installed states reach onEvent;
                                // failed, paused and idle states are ignored.
                                public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) { NativeFeedAd.this.onEvent("download_active"); }

                                public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {}

                                public void onDownloadFinished(long totalBytes, String fileName, String appName) { NativeFeedAd.this.onEvent("download_finished"); }

                                public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {}

                                public void onIdle() {}

                                public void onInstalled(String fileName, String appName) { NativeFeedAd.this.onEvent("installed"); }
                            });
                // instanceof is false only when the field is null, for example after bindAdObject,
                // and then no activity is attached.
                if (NativeFeedAd.this.activity instanceof Activity)
                    feedAd.setActivityForDownloadApp(NativeFeedAd.this.activity);
                // onLoad runs last, after download hooks and the activity are attached to the ad.
                NativeFeedAd.this.onLoad(feedAd);
            }
        });
    }

    @Override
    public int getInteractionType() {
        return this.interactionType;
    }

    @Override
    @Nullable
    public String getTitle() {
        return (this.adObject instanceof TTFeedAd) ? ((TTFeedAd)this.adObject).getTitle() : null;
    }

    @Override
    @Nullable
    public View getAdView() {
        // For image mode 5 the SDK supplies its own view, and getImageUrl returns null; for every
        // other mode this returns null and the image URL is used instead.
        if (this.adObject instanceof TTFeedAd) {
            TTFeedAd feedAd = (TTFeedAd)this.adObject;
            if (feedAd.getImageMode() == 5)
                return feedAd.getAdView();
        }
        return null;
    }

    @Override
    public void setAdData(Object data) { super.setAdData(data); }

    @Override
    @Nullable
    public Drawable getIconDrawable() { return null; }

    @Nullable
    public String getImageUrl() {
        if (this.adObject instanceof TTFeedAd) {
            TTFeedAd feedAd = (TTFeedAd)this.adObject;
            if (feedAd.getImageMode() == 5)
                return null;
            // Only the first image counts: if it is null or invalid, the result is null even when
            // later images are valid.
            if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
                TTImage image = feedAd.getImageList().get(0);
                if (image != null && image.isValid())
                    return image.getImageUrl();
            }
        }
        return null;
    }

    public float getRating() { return 0.0F; }

    @Override
    public String getSourceName() { return StringDecoder.decode("Oz0qCiIzAhIq"); }

    @Nullable
    public Drawable getImageDrawable() { return null; }

    @Nullable
    public String getIconUrl() { return (this.adObject instanceof TTFeedAd) ? ((TTFeedAd)this.adObject).getIcon().getImageUrl() : null; }

    @Override
    @Nullable
    public String getDescription() { return (this.adObject instanceof TTFeedAd) ? ((TTFeedAd)this.adObject).getDescription() : null; }

    @Nullable
    public String getButtonText() { return (this.adObject instanceof TTFeedAd) ? ((TTFeedAd)this.adObject).getButtonText() : null; }

    /**
     * Ignores its argument: it detaches the activity from the loaded ad and drops the view and
     * activity references this object holds.
     */
    @Override
    public void bindAdObject(Object data) {
        if (this.adObject instanceof TTFeedAd)
            ((TTFeedAd)this.adObject).setActivityForDownloadApp(null);
        this.dislikeView = null;
        this.activity = null;
    }

    /**
     * The media view hooks do nothing, and getMediaView always returns null.
     */
    public void bindMediaView(@Nullable View view) {}

    public View getMediaView() { return null; }

    public void unbindMediaView(@Nullable View view) {}

    @Override
    public int getBehaviorCode() { return 102; }

    /**
     * Passes the activity only to the loaded ad; the activity field is left unchanged, so
     * bindDislikeView still uses the stored one.
     */
    public void setActivity(Activity activity) {
        if (this.adObject instanceof TTFeedAd)
            ((TTFeedAd)this.adObject).setActivityForDownloadApp(activity);
    }

    @Override
    public void reportExposure(View container, View clickView, List<View> otherViews) {
        // The superclass runs first, and the SDK registration only happens when a TTFeedAd is
        // loaded.
        super.reportExposure(container, clickView, otherViews);
        if (this.adObject instanceof TTFeedAd) {
            TTFeedAd feedAd = (TTFeedAd)this.adObject;
            // The same views go into both lists, so a tap on any of them reports through
            // onShowComplete whether the SDK counts it as a normal or creative click.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            clickViews.addAll(otherViews);
            ArrayList<View> creativeViews = new ArrayList<>();
            creativeViews.add(clickView);
            creativeViews.addAll(otherViews);
            // container must be a ViewGroup, or the cast throws; an impression calls show, and
            // either kind of click calls onShowComplete.
            feedAd.registerViewForInteraction((ViewGroup)container, clickViews, creativeViews, new TTFeedAd.AdInteractionListener() {
                        public void onAdClicked(View view, TTNativeAd ad) {
                            NativeFeedAd.this.onShowComplete();
                        }

                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            NativeFeedAd.this.onShowComplete();
                        }

                        public void onAdShow(TTNativeAd ad) { NativeFeedAd.this.show(); }
                    });
        }
    }

    /**
     * Does nothing, and does not touch closeButton, when no TTFeedAd is loaded or dislikeView is
     * null; past that check closeButton must not be null.
     */
    public void bindDislikeView(View dislikeView, View closeButton) {
        if (!(this.adObject instanceof TTFeedAd) || dislikeView == null)
            return;
        this.dislikeView = dislikeView;
        // The dislike dialog is built with the stored activity, so after bindAdObject it receives
        // null.
        final TTAdDislike dislikeDialog = ((TTFeedAd)this.adObject).getDislikeDialog(this.activity);
        if (dislikeDialog != null)
            dislikeDialog.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                        public void onCancel() {}

                        public void onSelected(int position, String value, boolean enforce) {
                            // Removes the ad view from its parent once and clears the field, so a
                            // second selection only calls reportClose.
                            if (NativeFeedAd.this.dislikeView != null) {
                                ViewParent viewParent = NativeFeedAd.this.dislikeView.getParent();
                                if (viewParent instanceof ViewGroup)
                                    ((ViewGroup)viewParent).removeView(NativeFeedAd.this.dislikeView);
                                NativeFeedAd.this.dislikeView = null;
                            }
                            NativeFeedAd.this.reportClose();
                        }

                        public void onShow() {}
                    });
        // The listener is set even when no dialog was returned, and then a click does nothing;
        // otherwise a click opens the dialog, and choosing a reason leads to onSelected.
        closeButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (dislikeDialog != null)
                            dislikeDialog.showDislikeDialog();
                    }
                });
    }
}
