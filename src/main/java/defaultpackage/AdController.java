/*
 * Drives one ad slot for an AdContent view. showAd returns at once when AdFrequencyController
 * reports loading as blocked. Otherwise it either shows a valid cached ad through showAdIfReady or
 * starts a load with loadStrategy. The frequency controller's callbacks update the shared state:
 * onLoaded stores codeId and clears slotId, onError drops the failed cache and retries from the
 * event's slot, and onReady finishes a deferred show. The loading flag keeps loads from
 * overlapping, while showPending and activityRef carry a show request that canShow refused.
 * release frees the frequency controller, the held activity and the view holder.
 */
package defaultpackage;

import com.zentetec.common.app.BaseActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.components.ALifecycleObserver;
import com.zentetec.common.util.SceneStatistics;

import java.lang.ref.WeakReference;

public class AdController extends BasePresenter<AdContent> implements AdLoadListener {

    public AdFrequencyController frequencyController;
    public AdViewHolder adViewHolder;
    /**
     * True while a load started by showAd is running, so showAd and resume do not start another.
     * onClose, onError, onTimeout and a pending onReady reset it.
     */
    public boolean loading;
    /**
     * Key used to look up the cached ad object in AdManager. onError sets it to the failed event
     * and onLoaded clears it to null.
     */
    public String slotId;
    public int adWidth;
    /**
     * Set when canShow refuses to show the ad at request time. onReady then either shows the ad or
     * drops the request.
     */
    public boolean showPending;
    public int slotType;
    /**
     * Weak, so a pending show does not keep the activity alive. It is only set while a show is
     * pending and is cleared on release.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Code id reported by onLoaded. onClose compares events against it, and cache removal uses it.
     */
    public String codeId;

    /**
     * 调用showAd显示广告
     *
     * @param slotType 广告位类型
     * @param slotGap  广告间隔
     * @param sceneId  场景 id
     * @param sceneKey 场景 key
     */
    public AdController(Context context, int slotType, long slotGap, String sceneId, String sceneKey, String pageKey) {
        super(context);
        // The lifecycle hook is only attached for BaseActivity hosts. With any other context the
        // owner has to call pause, resume and destroy on this controller itself.
        if (context instanceof BaseActivity) {
            new ALifecycleObserver((BaseActivity) context, new ALifecycleObserver.LifecycleCallback() {

                @Override
                public void resume() {
                    super.resume();
                    pauseAd();
                }

                @Override
                public void pause() {
                    super.pause();
                    destroyAd();
                }

                @Override
                public void destroy() {
                    super.destroy();
                    release();
                }
            });
        }
        frequencyController = new AdFrequencyController(slotType, slotGap, sceneId, sceneKey, pageKey);
        frequencyController.setCallback(new AdFrequencyController.AdCallback() {

            @Override
            public void onClose(String event) {
                super.onClose(event);
                loading = false;
                // Only a close for the current codeId empties and hides the container and notifies
                // the content. Any other close event only resets loading.
                if (TextUtils.equals(event, codeId)) {
                    ViewGroup group = getAd().getAdContainerView();
                    if (group != null) {
                        group.removeAllViews();
                        group.setVisibility(View.GONE);
                    }
                    getAd().onAdClose();
                    Logger.log("ad", "=====================> onAdClose");
                }
            }

            @Override
            public void onError(String event) {
                super.onError(event);
                loading = false;
                // The failed code's cache entry is dropped and the error event becomes the new
                // slotId. The controller then tries at once to show whatever AdManager has cached
                // under it.
                frequencyController.removeCache(codeId);
                codeId = null;
                slotId = event;
                showAdIfReady();
            }

            @Override
            public void onLoaded(String codeId) {
                super.onLoaded(codeId);
                slotId = null;
                AdController.this.codeId = codeId;
            }

            @Override
            public void onReady(boolean realAdReady) {
                // The deferred show only runs when a real ad is ready, a show is pending and the
                // activity has not been collected. Otherwise a pending request is abandoned.
                if (realAdReady && showPending && activityRef != null && activityRef.get() != null) {
                    loading = false;
                    // loading is cleared first so that showAd can start a new load if the cache
                    // turns out not to be valid. The slotType and adWidth saved by the earlier
                    // showAd call are reused.
                    showAd(activityRef.get(), AdController.this.slotType, adWidth);
                } else {
                    if (showPending) {
                        loading = false;
                        showPending = false;
                    }
                }
            }

            @Override
            public void onShowReady(String event) {
                AdContent ad = getAd();
                if (ad == null) {
                    return;
                }
                ad.createAdView(true, true);
            }

            @Override
            public void onClick(String event) {
                super.onClick(event);
                AdContent content = getAd();
                if (content != null) {
                    content.onClick();
                }
            }

            @Override
            public void onTimeout(String event) {
                super.onTimeout(event);
                loading = false;
            }
        });
    }

    public AdContent getAd() {
        // The content is the presenter's view and may be null, so most callers here check it
        // before use.
        return getView();
    }

    /**
     * height is ignored. slotType comes from the field that the last showAd call stored, which
     * stays 0 until showAd has run once.
     */
    public void loadAd(Activity activity, int width, int height) {
        showAd(activity, slotType, width);
    }

    public void load(Activity activity, int width, int height) {
        loadAd(activity, width, height);
    }

    public void pause() {
        pauseAd();
    }

    public void resume() {
        // A cached ad is only shown when no load is running.
        if (!loading) {
            showAdIfReady();
        }
    }

    public void destroy() {
        destroyAd();
        release();
    }

    public void notifyClicked() {
        pause();
    }

    public void notifyLoaded() {
        resume();
    }

    /**
     * codeId and slotId are kept, so a later showAdIfReady still looks up the same cache key.
     */
    public void release() {
        if (frequencyController != null) {
            frequencyController.release();
        }
        if (activityRef != null) {
            activityRef.clear();
        }
        adViewHolder = null;
    }

    public void pauseAd() {
        if (adViewHolder != null) {
            adViewHolder.pauseAd();
        }
    }

    public void destroyAd() {
        if (adViewHolder != null) {
            adViewHolder.destroyAd();
        }
    }

    /**
     * 移除缓存的广告
     */
    public void releaseAdCache() {
        // Nothing is cleared when frequencyController is null.
        if (frequencyController != null) {
            frequencyController.removeCache(codeId);
            codeId = null;
            adViewHolder = null;
        }
    }

    /**
     * 是否有缓存的广告
     */
    public boolean hasCachedAd() {
        // Only slotId is consulted here, unlike showAd's validity check, which also passes the
        // frequency controller's code id.
        return AdManager.getInstance().isTypeOneOfGroupA(slotId);
    }

    public void showAdIfReady() {
        if (AdFrequencyController.isLoadBlocked()) {
            return;
        }
        // The cache statistic is recorded before the content and cache checks, so it is counted
        // even when nothing is shown.
        frequencyController.getCodeId().statistic(SceneStatistics.CACHE);
        AdContent content = getAd();
        if (content == null || content.getAdContainerView() == null) {
            return;
        }
        // Nothing is shown when AdManager holds no object under the current slotId.
        Object object = AdManager.getInstance().getAdCache(slotId);
        if (object == null) {
            return;
        }
        Intent intent = SceneIntents.toIntent(slotId, object);
        intent.putExtra(SceneIntents.KEY_AD_SCENE, frequencyController.getAdScene());
        intent.putExtra(SceneIntents.KEY_FLAGS, 2);
        intent.putExtra(SceneIntents.KEY_FINISHED, true);
        if (adWidth > 0) {
            // The height is 9/16 of the width in pixels. For example, if DensityUtil.toPx(adWidth)
            // returns 640, then (int)(0.5625 * 640) = 360. When adWidth is 0 the extra is left
            // out.
            intent.putExtra(SceneIntents.KEY_HEIGHT, (int) (0.5625 * DensityUtil.toPx(adWidth)));
        }
        intent.putExtra(SceneIntents.KEY_PAGE_KEY, content.getPageKey());
        // A new holder is built from the content's layout on every show. It receives the intent
        // before its view is requested.
        adViewHolder = AdViewHolder.createFromLayout(content.getLayoutRes(), null);
        adViewHolder.dispatchIntent(intent);
        adViewHolder.getAdView();
        // The first flag is true when the holder has no loaded third-party ad, and the second is
        // true when its slot type is non-zero.
        content.createAdView(adViewHolder.thirdPartyAd == null || !adViewHolder.thirdPartyAd.isLoaded(), adViewHolder.getAdSlotType() != 0);
        ViewGroup container = content.getAdContainerView();
        if (container != null) {
            // The container is emptied and made visible before the holder's view is added, so only
            // one ad view sits in it.
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            container.addView(adViewHolder.createAdView(true, true));
        }
        // The frequency controller is told of the show with the slot type and slot id that the
        // holder reports.
        frequencyController.showAd(adViewHolder.getAdSlotType(), adViewHolder.getSlotId());
    }

    /**
     * 显示广告到广告位，若广告显示失败则会尝试等待广告加载完成后显示
     *
     * @param activity 上下文
     * @param slotType 广告位类型
     * @param adWidth  广告宽度
     */
    public void showAd(Activity activity, int slotType, int adWidth) {
        if (AdFrequencyController.isLoadBlocked()) {
            return;
        }
        // Cache validity is checked against both slotId and the frequency controller's current
        // code id.
        if (AdManager.getInstance().hasValidCache(slotId, frequencyController.getCodeId())) {
            // 已经有缓存，直接显示
            showAdIfReady();
        } else {
            if (loading) {
                // 正在拉取
                return;
            }
            loading = true;
            this.adWidth = adWidth;
            this.slotType = slotType;
            // 是否无法显示广告
            boolean canNotShowAd = !frequencyController.canShow(activity, slotType);
            // showPending is the inverse of canShow: a refused show is remembered and finished in
            // onReady.
            showPending = canNotShowAd;
            if (showPending) {
                // 只有需要显示广告时才持有上下文，否则不持有上下文
                activityRef = new WeakReference<>(activity);
                // 开启拉取
                frequencyController.loadStrategy();
            } else {
                // When the ad can show immediately a load is started without holding the
                // activity, and any previously held activity is released. No callback ends that
                // load here, so loading is reset and later calls are not ignored.
                if (activityRef != null) {
                    activityRef.clear();
                }
                loading = false;
                frequencyController.loadStrategy();
            }
        }
    }
}
