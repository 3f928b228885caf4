/*
 * Gates and tracks ad display for one slot: static checks decide whether ads may show at all, and
 * each instance counts shows, loads a per-slot strategy, filters ad sources and forwards ad events
 * to a callback. The constructor prefixes the preference keys, registers with EventHub and
 * ConfigSource, loads the strategy, then resets or restores the persisted show count. A show
 * request flows through doShowAd or showAdIfReady: it builds an AdManager request, drops sources
 * that are over their count limit or inside their interval, and routes events through an
 * AdEventAdapter bound to the request's page key. When onShown fires, the adapter persists the
 * show time, the total count and the per-source count. Call release when done, so the controller
 * unregisters from both event sources and clears its cached keys.
 */
package defaultpackage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zentetec.common.util.SceneStatistics;
import com.zentetec.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告展示管理类，负责管理广告的展示
 */
public class AdFrequencyController implements ConfigSource.Listener {
    public static final String DEFAULT = "default";

    /**
     * Only asks ConfigManager to refresh its configuration when stale; the context argument is not
     * read here.
     */
    public static void init(android.content.Context context) {
        ConfigManager.getInstance().refreshIfStale();
    }

    /**
     * These three are aliases of canShowAd, so true means blocked. Each call also runs canShowAd's
     * side effect of setting the AdState flag when ads are allowed.
     */
    public static boolean isAdDisabled() {
        return canShowAd();
    }

    public static boolean isGloballyDisabled() {
        return canShowAd();
    }

    public static boolean isLoadBlocked() {
        return canShowAd();
    }

    /**
     * Inverse of canShowAd: true when ads may show.
     */
    public static boolean isReadyToShow() {
        return !canShowAd();
    }

    /**
     * These four aliases all return isTimeLimited, which is false whenever debug mode is off.
     */
    public static boolean isCheckOpen() {
        return isTimeLimited();
    }

    public static boolean isFirst() {
        return isTimeLimited();
    }

    public static boolean isFunctionLockDisabled() {
        return isTimeLimited();
    }

    public static boolean isRestricted() {
        return isTimeLimited();
    }

    /**
     * Alias of isSourceLimitEnabled, which reads config entry 139.
     */
    public static boolean isSourceLimited() {
        return isSourceLimitEnabled();
    }

    /**
     * Looks up the cached setting for this controller's slotId and timeWindow pair.
     */
    public AdLoaderHelper.AdFailHelper getLoadResult() {
        return SettingsCache.getInstance().getSetting(slotId, timeWindow);
    }

    public AdLoaderHelper.AdFailHelper getAdConfig() {
        return getLoadResult();
    }

    public String getAdScene() {
        return statBuilder.serviceAdScene;
    }

    public String getAdSource() {
        return adSpaceId;
    }

    public SceneStatistics.AdStatisticBuilder getStatisticBuilder() {
        return statBuilder;
    }

    public SceneStatistics.AdStatisticBuilder getReporter() {
        return statBuilder;
    }

    public SceneStatistics.AdStatisticBuilder getCodeId() {
        return statBuilder;
    }

    /**
     * True only for a live, non-finishing activity while the global gate allows ads; slotType has
     * no effect on the result.
     */
    public boolean canShow(Activity activity, int slotType) {
        return activity != null && !activity.isFinishing() && !canShowAd();
    }

    /**
     * Arguments map positionally onto showAdAtPageWith: width becomes the timeout, index the page
     * and key the timestamp.
     */
    public void loadAd(Activity activity, int width, int index, String key) {
        showAdAtPageWith(activity, width, index, key);
    }

    /**
     * The string slotId here is the parameter, not the int field; it is used both as a shown key
     * and as the per-source count key.
     */
    public void showAd(int adSlotType, String slotId) {
        schedule(slotId);
        recordShow(slotId);
    }

    public void removeCache(String codeId) {
        AdManager.getInstance().removeAd(codeId, false);
    }

    /**
     * Marks a key as shown and persists the total count and the current time under this
     * controller's prefixed keys.
     */
    public void schedule(String adKey) {
        shownAdKeys.add(adKey);
        // getShowCountValue runs first so that a reset window is applied before incrementing; e.g.
        // a stored count of 2 becomes 3, unless the reset branch sets it to 0 first, giving 1.
        showCount = getShowCountValue() + 1;
        Preferences.getInstance().putInt(showCountKey, showCount);
        Preferences.getInstance().putLong(showTimeKey, System.currentTimeMillis());
    }

    public void setAdCallback(AdCallback callback) {
        setCallback(callback);
    }

    public void setListener(AdCallback callback) {
        setCallback(callback);
    }


    /**
     * Total shows in the current window, mirrored to preferences under showCountKey.
     */
    public int showCount;

    /**
     * These four key templates are prefixed with keyPrefix in the constructor, e.g. prefix
     * "homeu1" gives "homeu1_show_ad_time".
     */
    public String showTimeKey = "_show_ad_time";

    public String showCountKey = "_show_ad_count";

    public String sourceShowCountKey = "_source_show_ad_count";

    public String sourceShowTimeKey = "_source_show_ad_time";

    /**
     * Base statistics builder; per-request and per-error builders are created from it with
     * newInstance.
     */
    public SceneStatistics.AdStatisticBuilder statBuilder;

    public int slotId;

    public long timeWindow;

    /**
     * Page keys of every request made by doShowAd and showAdIfReady, emptied by release.
     */
    public List<String> keys = new ArrayList<>();

    public String adSpaceId;

    /**
     * Per-page space ids from the strategy; page N uses entry N-1, clamped to the last entry.
     */
    public String[] pageSpaceIds;

    public StrategyConfig.AdStrategy strategy;

    /**
     * Guards loadStrategy against re-entry; it stays true after a null strategy until
     * onStrategyLoaded clears it.
     */
    public boolean isLoading;

    public AdCallback callback;

    public String keyPrefix;


    /**
     * 分钟为单位
     */
    public Map<String, Float> sourceShowIntervals;

    /**
     * 每个来源的展示次数上限
     */
    public Map<String, Integer> sourceShowLimits;

    /**
     * Per-source show counts, keyed by source name and persisted as JSON under sourceShowCountKey;
     * created lazily by recordShow or filterAds.
     */
    public Map<String, Integer> showCountMap;

    /**
     * Per-source last show time in epoch milliseconds, persisted as JSON under sourceShowTimeKey.
     */
    public Map<String, Long> showTimeMap;

    /**
     * When false, isTimeLimited returns false without reading config; set through setDebugMode.
     */
    public static boolean sDebugMode;

    /**
     * Keys added by schedule and onShown; release marks each as no longer cached in AdManager.
     */
    public List<String> shownAdKeys = new ArrayList<>();

    /**
     * Most recent request; showAdIfReady returns early when this one reports ready.
     */
    public AdManager.AdRequestBuilder requestBuilder;

    /**
     * Unregisters from both event sources that the constructor registered with. Nulling the
     * callback makes pending UI tasks from AdEventAdapter skip delivery, because they re-check the
     * callback when they run.
     */
    public void release() {
        EventHub.getDefault().unregister(this);
        ConfigSource.getInstance().removeListener(this);
        // shownAdKeys itself is not cleared here, only the cache flag for each key.
        for (String adKey : shownAdKeys) {
            AdManager.getInstance().setCached(adKey, false);
        }
        callback = null;
        keys.clear();
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }

    public StrategyConfig.AdStrategy getStrategy() {
        return strategy;
    }

    /**
     * Each on* entry point called by AdEventAdapter forwards to one or two hook methods. Every
     * hook defaults to doing nothing, so a subclass overrides only the hooks it needs.
     */
    public abstract static class AdCallback {

        public void onAdLoaded(String key) {
            onFail(key);
        }

        public void onAdReady(String key) {
            onLoadSuccess(key);
            onLoaded(key);
        }

        public void onAdRendered(String key) {
            onShowReady(key);
        }

        public void onAdDismissed(String msg) {
        }

        public void onSkippedVideo() {

        }

        public void onVideoComplete() {

        }

        public void onAdClosed(String key) {
            onClose(key);
        }

        public void onAdFailed(String msg) {
            onLoadFail(msg);
            onError(msg);
        }

        public void onAdError(String msg) {
            onShowFail(msg);
        }

        public void onAdEvent(int event, boolean isConsumed, int type, Bundle data, Map
                extra) {
            onEvent(event, isConsumed, type, data, extra);
        }

        public void onAdVisible(boolean canShow) {
            onResult(canShow);
            onReady(canShow);
        }

        // The names VideoAdController and AdController override for the events above.

        public void onEvent(int event, boolean isConsumed, int type, Bundle data, Map extra) {
        }

        public void onLoadSuccess(String key) {
        }

        public void onLoadFail(String msg) {
        }

        public void onClose(String key) {
        }

        public void onShowFail(String msg) {
        }

        public void onFail(String msg) {
        }

        public void onResult(boolean shown) {
        }

        public void onError(String msg) {
        }

        public void onLoaded(String codeId) {
        }

        public void onReady(boolean realAdReady) {
        }

        public void onShowReady(String event) {
        }

        public void onClick(String event) {
        }

        public void onTimeout(String event) {
        }
    }

    /**
     * True when config entry 139 exists and reports enabled.
     */
    public static boolean isLimitConfigEnabled() {
        AgeConfigHolder.AgeInfo ageInfo = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance().getConfigValue
                (139, AgeConfigHolder.class);
        return ageInfo != null && ageInfo.isEnabled();
    }

    /**
     * Uses serviceAdScene concatenated with unitId as the key prefix, e.g. "home" + "u1" gives
     * "homeu1".
     */
    public AdFrequencyController(int slotId, long timeWindow, String serviceAdScene, String unitId, String sceneName) {
        this(slotId, timeWindow, serviceAdScene + unitId, serviceAdScene, unitId, sceneName);
    }

    public AdFrequencyController(int slotId, long timeWindow, String keyPrefix, String serviceAdScene, String unitId,
                                 String sceneName) {
        this.slotId = slotId;
        this.timeWindow = timeWindow;
        this.keyPrefix = keyPrefix;
        // Prefixing keeps the persisted counters of controllers with different prefixes apart.
        showTimeKey = keyPrefix + showTimeKey;
        showCountKey = keyPrefix + showCountKey;
        sourceShowCountKey = keyPrefix + sourceShowCountKey;
        sourceShowTimeKey = keyPrefix + sourceShowTimeKey;

        statBuilder = SceneStatistics.AdStatisticBuilder.newInstance(sceneName, serviceAdScene, null,
                unitId);
        statBuilder.setSpShowCount(showCountKey);
        statBuilder.serviceAdScene = serviceAdScene;
        // Registration must be matched by release, otherwise the event bus and ConfigSource keep
        // referencing this instance.
        EventHub.getDefault().register(this);
        ConfigSource.getInstance().addListener(this);
        // Fills adSpaceId, pageSpaceIds and the per-source limits before the count check and
        // before any show call.
        loadStrategy();
        // A missing show time reads as 0. When TimeChecker.isExpired returns false for now against
        // that time, every counter and both per-source JSON maps are reset to zero or "{}".
        if (!TimeChecker.isExpired(System.currentTimeMillis(), Preferences.getInstance().getLong(showTimeKey, 0))) {
            showCount = 0;
            Preferences.getInstance().putInt(showCountKey, 0);
            Preferences.getInstance().putString(sourceShowCountKey, "{}");
            Preferences.getInstance().putString(sourceShowTimeKey, "{}");
            if (showCountMap != null) {
                showCountMap.clear();
            }

            if (showTimeMap != null) {
                showTimeMap.clear();
            }
        } else {
            // Otherwise the persisted total is restored, so counts survive across instances that
            // share a prefix.
            showCount = Preferences.getInstance().getInt(showCountKey);
        }
    }


    public void addEntrance(String entrance) {
        statBuilder.addEntrance(entrance);
    }

    /**
     * Uses the current time in milliseconds, as a string, as the request timestamp.
     */
    public boolean showAd(Activity activity, int timeout) {
        return doShowAd(activity, timeout, adSpaceId, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Repeats the constructor's window check on each call, so it either resets all counters or
     * reloads the total from preferences, and then returns the total.
     */
    public int getShowCountValue() {
        if (!TimeChecker.isExpired(System.currentTimeMillis(), Preferences.getInstance().getLong(showTimeKey, 0))) {
            showCount = 0;
            Preferences.getInstance().putInt(showCountKey, 0);
            Preferences.getInstance().putString(sourceShowCountKey, "{}");
            Preferences.getInstance().putString(sourceShowTimeKey, "{}");
            if (showCountMap != null) {
                showCountMap.clear();
            }

            if (showTimeMap != null) {
                showTimeMap.clear();
            }
        } else {
            showCount = Preferences.getInstance().getInt(showCountKey);
        }
        return showCount;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    /**
     * Last persisted show time in milliseconds, or 0 when none has been stored.
     */
    public long getLastShowTime() {
        return Preferences.getInstance().readLong(showTimeKey, 0L);
    }

    /**
     * Builds a page key from slotId, the given space id and keyPrefix only, without the timestamp
     * or statistics that doShowAd sets.
     */
    public String buildCacheKey(String pageKey) {
        AdManager.AdRequestBuilder builder = AdManager.getInstance().newRequestBuilder();
        builder.setSlotId(slotId);
        builder.setAdSpaceId(pageKey);
        builder.setKeyPrefix(keyPrefix);
        return builder.buildPageKey();
    }

    /**
     * Page 0 or below, or a missing pageSpaceIds array, keeps the strategy's default space id. For
     * example, with three page ids, page 1 gives index 0 and page 5 clamps to index 2.
     */
    public void showAdAtPage(Activity activity, int timeout, int page) {
        String adSpaceId = this.adSpaceId;
        if (page > 0 && pageSpaceIds != null) {
            int index = Math.min(page - 1, pageSpaceIds.length - 1);
            adSpaceId = pageSpaceIds[index];
        }
        doShowAd(activity, timeout, adSpaceId, "");
    }

    /**
     * Final so that onShown's per-source recording cannot be overridden.
     */
    public final void recordShow(String pageKey) {
        // An empty source name is ignored, so neither the count nor the time maps change.
        if (TextUtils.isEmpty(pageKey)) {
            return;
        }
        if (showCountMap == null) {
            showCountMap = new HashMap<>();
        }
        Integer count = showCountMap.get(pageKey);
        if (count == null) {
            count = 0;
        }
        // A source seen for the first time goes from 0 to 1. The whole map is re-serialised and
        // stored each time.
        showCountMap.put(pageKey, ++count);
        String s = new Gson().toJson(showCountMap);
        Preferences.getInstance().putString(sourceShowCountKey, s);

        if (showTimeMap == null) {
            showTimeMap = new HashMap<>();
        }
        // This time is what filterAds compares against the source's interval.
        showTimeMap.put(pageKey, System.currentTimeMillis());
        Preferences.getInstance().putString(sourceShowTimeKey, new Gson().toJson(showTimeMap));
    }

    /**
     * Same page resolution as showAdAtPage, but the caller supplies the request timestamp.
     */
    public void showAdAtPageWith(Activity activity, int timeout, int page, String timeStamp) {
        String adSpaceId = this.adSpaceId;
        if (page > 0 && pageSpaceIds != null) {
            int index = Math.min(page - 1, pageSpaceIds.length - 1);
            adSpaceId = pageSpaceIds[index];
        }
        doShowAd(activity, timeout, adSpaceId, timeStamp);
    }

    /**
     * Listener priority for ConfigSource equals the slot id.
     */
    @Override
    public int getPriority() {
        return slotId;
    }

    /**
     * Returns false without requesting when the space id is empty or the global gate blocks ads;
     * otherwise it always requests and returns true.
     */
    public final boolean doShowAd(Activity activity, int timeout, String adSpaceId, String timestamp) {
        if (TextUtils.isEmpty(adSpaceId)) {
            return false;
        }

        // canShowAd returns true to mean blocked, despite its name.
        if (canShowAd()) {
            return false;
        }

        requestBuilder = AdManager.getInstance().newRequestBuilder();
        requestBuilder.setSlotId(slotId);
        requestBuilder.setAdSpaceId(adSpaceId);
        requestBuilder.setKeyPrefix(keyPrefix);
        // Each request gets its own builder from newInstance, so values set on it for this request
        // are kept apart from statBuilder.
        requestBuilder.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));
        requestBuilder.setTimestamp(timestamp);

        requestBuilder.setActivity(activity);
        requestBuilder.setRequestParams(activity, timeout, 0, 5);
        requestBuilder.setDelay(activity, 30);

        requestBuilder.setContext(activity);
        requestBuilder.setLimits(activity, timeout, 0);
        // The page key is computed after all parameters are set and ties the adapter's events to
        // this request.
        String pageKey = requestBuilder.buildPageKey();
        keys.add(pageKey);
        requestBuilder.setCallback(new AdEventAdapter(pageKey));
        // Removes over-limit or too-recent sources from the request's source map in place, before
        // AdManager sees it.
        filterAds(requestBuilder.getAdSources());
        AdManager.getInstance().requestAd(activity, requestBuilder);
        // The show statistic is recorded when the request is issued, not when an ad is actually
        // shown.
        statBuilder.statistic(SceneStatistics.STAT_SHOW);
        return true;
    }


    /**
     * Same gating as doShowAd, but returns true without a new request when the previous request is
     * already ready. It uses the default adSpaceId and sets no timestamp.
     */
    public boolean showAdIfReady(Activity activity, int timeout) {
        if (TextUtils.isEmpty(adSpaceId)) {
            return false;
        }

        if (canShowAd()) {
            return false;
        }

        if (requestBuilder != null && requestBuilder.isReady()) {
            return true;
        }

        requestBuilder = AdManager.getInstance().newRequestBuilder();
        requestBuilder.setSlotId(slotId);
        requestBuilder.setAdSpaceId(adSpaceId);
        requestBuilder.setKeyPrefix(keyPrefix);

        requestBuilder.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statBuilder));
        requestBuilder.setActivity(activity);

        requestBuilder.attachActivity(activity);
        requestBuilder.setExtraParams(activity, 0, 0, 0);
        requestBuilder.setRequestParams(activity, timeout, 0, 5);
        requestBuilder.setDelay(activity, 30);
        requestBuilder.setContext(activity);
        requestBuilder.setLimits(activity, timeout, 0);

        String pageKey = requestBuilder.buildPageKey();
        keys.add(pageKey);
        requestBuilder.setCallback(new AdEventAdapter(pageKey));
        filterAds(requestBuilder.getAdSources());
        AdManager.getInstance().requestAd(activity, requestBuilder);
        statBuilder.statistic(SceneStatistics.STAT_SHOW);
        return true;
    }

    /**
     * Resolves the page's space id like showAdAtPage and returns the cache key built from it.
     */
    public String getPageKey(int page) {
        String adSpaceId = this.adSpaceId;
        if (page > 0 && pageSpaceIds != null) {
            int index = Math.min(page - 1, pageSpaceIds.length - 1);
            adSpaceId = pageSpaceIds[index];
        }
        return buildCacheKey(adSpaceId);
    }

    /**
     * Drops the key from shownAdKeys and clears its cache flag at once, instead of waiting for
     * release.
     */
    public void removeKey(String key) {
        shownAdKeys.remove(key);
        AdManager.getInstance().setCached(key, false);
    }

    /**
     * 返回 true 表示当前不能展示广告
     */
    public static boolean canShowAd() {
        // Ads are allowed only when not time-limited and no rate guide is pending, and
        // AdGate.enabled is set.
        boolean canShowAd = !isTimeLimited() && !shouldShowRateGuide();
        boolean gatingFlag = AdGate.enabled;
        // Inverted: true means do not show. For example, if AdGate.enabled is false, the result is
        // true whatever the config says.
        boolean finalFlag = !(canShowAd && gatingFlag);
        // Side effect on each allowed check: AdState's flag is set, even from the alias getters.
        if (!finalFlag) {
            AdState.getInstance().setFlag(true);
        }
        return finalFlag;
    }

    /**
     * True only in debug mode, and then when config entry 139 is missing or reports time-limited.
     */
    public static boolean isTimeLimited() {
        if (!sDebugMode) {
            return false;
        }

        AgeConfigHolder.AgeInfo config = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance().getConfigValue
                (139, AgeConfigHolder.class);
        return config == null || config.isTimeLimited();
    }

    /**
     * Records a load statistic and then an error statistic on a builder tagged with the SDK name
     * and unit id.
     */
    public void reportError(String adSdkName, String unitID) {
        SceneStatistics.AdStatisticBuilder builder =
                SceneStatistics.AdStatisticBuilder.newInstance(statBuilder).addSdkName(adSdkName).addUnitId(unitID);
        builder.statistic(SceneStatistics.STAT_LOAD);
        builder.statistic(SceneStatistics.STAT_ERROR);
    }

    /**
     * Bound to one request's page key; relays AdManager events to the owning controller's
     * callback.
     */
    public class AdEventAdapter implements AdListener {
        public String adKey;

        public AdEventAdapter(String key) {
            adKey = key;
        }

        @Override
        public void onEvent(int event, boolean isConsumed, int type, Bundle data,
                            Map extra) {
            // Checks the callback before posting and again inside the UI task, since release may
            // null it in between.
            if (callback != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (AdFrequencyController.this.callback != null) {
                            AdFrequencyController.this.callback.onAdEvent(event, isConsumed, type, data, extra);
                        }
                    }
                });
            }
        }

        @Override
        public void onLoaded(AdResult adResult) {
            String key = adKey;
            if (callback != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (AdFrequencyController.this.callback != null) {
                            AdFrequencyController.this.callback.onAdReady(key);
                        }
                    }
                });
            }
        }

        @Override
        public void onFailed(AdResult adResult) {
            String key = adKey;
            if (callback != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (AdFrequencyController.this.callback != null) {
                            AdFrequencyController.this.callback.onAdFailed(key);
                        }
                    }
                });
            }
        }

        @Override
        public void onError(AdResult adResult, String error) {
            // Unlike the other events, errors are delivered on the calling thread, not posted to
            // the UI thread.
            if (callback != null) {
                callback.onAdError(error);
            }
        }

        @Override
        public void onClosed(AdResult adResult) {
            String key = adKey;
            if (callback != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (AdFrequencyController.this.callback != null) {
                            AdFrequencyController.this.callback.onAdClosed(key);
                        }
                    }
                });

            }
        }

        @Override
        public void onDismiss() {
            AdListener.super.onDismiss();
            if (callback != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (AdFrequencyController.this.callback != null) {
                            AdFrequencyController.this.callback.onAdDismissed(adKey);
                        }
                    }
                });
            }
        }

        @Override
        public void onShown(AdResult adInfo) {
            String key = adKey;
            shownAdKeys.add(key);
            if (callback != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (AdFrequencyController.this.callback != null) {
                            AdFrequencyController.this.callback.onAdLoaded(key);
                        }
                    }
                });
            }
            Preferences.getInstance().putLong(showTimeKey, System.currentTimeMillis());
            // Increments the in-memory total without re-reading preferences; e.g. 4 becomes 4 + 1
            // = 5 and is stored.
            Preferences.getInstance().putInt(showCountKey, ++showCount);
            // Per-source counts and times are keyed by the SDK name, the same names filterAds
            // looks up in sourceShowLimits and the request's source map.
            recordShow(adInfo.getSdkName());
        }

        @Override
        public void onRenderSuccess() {
            String key = adKey;
            if (callback != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (AdFrequencyController.this.callback != null) {
                            AdFrequencyController.this.callback.onAdRendered(key);
                        }
                    }
                });

            }
        }

        @Override
        public void onSkippedVideo() {
            if (callback != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (AdFrequencyController.this.callback != null) {
                            AdFrequencyController.this.callback.onSkippedVideo();
                        }
                    }
                });
            }
        }

        @Override
        public void onVideoComplete() {
            if (callback != null) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (AdFrequencyController.this.callback != null) {
                            AdFrequencyController.this.callback.onVideoComplete();
                        }
                    }
                });
            }
        }

        @Override
        public void onIdle(AdResult adResult) {
        }
    }

    /**
     * If the strategy is not yet available, isLoading stays true, so later calls return early
     * until onStrategyLoaded clears it.
     */
    public void loadStrategy() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        strategy = StrategyManager.getInstance().getStrategy(slotId, timeWindow);
        if (strategy != null) {
            adSpaceId = strategy.getAdSpaceId();
            pageSpaceIds = strategy.getPageSpaceIds();
            sourceShowLimits = strategy.getSourceShowLimits();
            sourceShowIntervals = strategy.getSourceShowIntervals();
            // The callback learns whether a usable default space id exists.
            isLoading = false;
            if (callback != null) {
                callback.onAdVisible(!TextUtils.isEmpty(adSpaceId));
            }
        }
    }

    /**
     * Delivered on the main thread by the event bus after the constructor's registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStrategyLoaded(StrategyLoadedEvent load) {
        // Only the event whose key matches this slotId and timeWindow is applied.
        if (TextUtils.equals(load.getKey(), StrategyManager.getInstance().getStrategyKey(slotId, timeWindow))) {
            strategy = load.getStrategy();
            if (strategy != null) {
                adSpaceId = strategy.getAdSpaceId();
                pageSpaceIds = strategy.getPageSpaceIds();
                sourceShowLimits = strategy.getSourceShowLimits();
                sourceShowIntervals = strategy.getSourceShowIntervals();
            }
            // Cleared even when the loaded strategy is null; the previous space ids and limits are
            // then kept.
            isLoading = false;
            if (callback != null) {
                callback.onAdVisible(!TextUtils.isEmpty(adSpaceId));
            }
        }
    }

    /**
     * 按来源的展示次数上限和展示间隔，从 adRecords 中移除不能再请求的来源
     */
    public void filterAds(Map<String, AdRecord> adRecords) {
        // Persisted counts are read only when the in-memory map is null; after that the memory
        // copy is used.
        if (sourceShowLimits != null) {
            if (showCountMap == null) {
                showCountMap = new HashMap<>();
                String countString = Preferences.getInstance().getString(sourceShowCountKey, "{}");
                // Gson decodes untyped JSON numbers as Double, hence the cast and the intValue
                // conversion; a bad entry is skipped.
                Map<Object, Object> countMap = new Gson().fromJson(countString, HashMap.class);
                for (Object key : countMap.keySet()) {
                    try {
                        Double value = (Double) countMap.get(key);
                        showCountMap.put((String) key, value.intValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // A source is removed once its count reaches the limit, e.g. limit 3 and 3 recorded
            // shows. Sources with no recorded shows are kept.
            for (String key : sourceShowLimits.keySet()) {
                if (showCountMap.containsKey(key)) {
                    int count = showCountMap.get(key);
                    int limitCount = sourceShowLimits.get(key);
                    if (count >= limitCount) {
                        adRecords.remove(key);
                    }
                }
            }
        }
        if (sourceShowIntervals != null) {
            if (showTimeMap == null) {
                showTimeMap = new HashMap<>();
                String timeString = Preferences.getInstance().getString(sourceShowTimeKey, "{}");
                Map<Object, Object> timeMap = new Gson().fromJson(timeString, HashMap.class);
                for (Object key : timeMap.keySet()) {
                    try {
                        Double value = (Double) timeMap.get(key);
                        showTimeMap.put((String) key, value.longValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Interval values are in minutes and are converted to milliseconds below.
            long currentTime = System.currentTimeMillis();
            for (String key : sourceShowIntervals.keySet()) {
                Long showTime = showTimeMap.get(key);
                if (showTime != null && adRecords.containsKey(key) && sourceShowIntervals.containsKey(key)) {
                    float interval = sourceShowIntervals.get(key);
                    // For example, an interval of 1.5 minutes is 90000 ms; a source shown 60000 ms
                    // ago is removed, and an interval-limit statistic is logged.
                    if (currentTime - showTime < interval * 60000.0F) {
                        adRecords.remove(key);
                        SceneStatistics.AdStatisticBuilder
                                .newInstance(statBuilder)
                                .addSdkName(key)
                                .addError("request_interval")
                                .statistic(SceneStatistics.STAT_INTERVAL_LIMIT);
                    }
                }
            }
        }
    }

    /**
     * Any ConfigSource change reloads the strategy, unless a load is still pending.
     */
    @Override
    public void onChanged() {
        loadStrategy();
    }

    /**
     * Replaces any previous callback; events still queued on the UI thread then go to the new one.
     */
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * True when config entry 139 exists and reports source limiting.
     */
    public static boolean isSourceLimitEnabled() {
        AgeConfigHolder.AgeInfo ageInfo = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance().getConfigValue
                (139, AgeConfigHolder.class);
        return ageInfo != null && ageInfo.isSourceLimited();
    }

    /**
     * Reads config entry 142. The preference flag defaults to true, so an enabled rate guide
     * blocks ads until the flag is stored as false.
     */
    public static boolean shouldShowRateGuide() {
        AgeConfigHolder.AgeInfo ageInfo = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance().getConfigValue
                (142, AgeConfigHolder.class);

        return ageInfo != null && ageInfo.isRateGuideEnabled()
                && PreferenceManager2.getInstance().getBoolean("NEED_SHOW_RATE_GUIDE", true);
    }

    /**
     * Enables the config-based time limit check in isTimeLimited.
     */
    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * Reads the same source-limit accessor of entry 139 under a different name.
     */
    public static boolean isAgeInfoEnabled() {
        AgeConfigHolder.AgeInfo ageInfo = (AgeConfigHolder.AgeInfo) ConfigManager.getInstance().getConfigValue
                (139, AgeConfigHolder.class);
        return ageInfo != null && ageInfo.isSourceLimitEnabled();
    }

    /**
     * Returns a new builder created from statBuilder, for callers that record their own
     * statistics.
     */
    public SceneStatistics.AdStatisticBuilder newStatBuilder() {
        return SceneStatistics.AdStatisticBuilder.newInstance(statBuilder);
    }
}
