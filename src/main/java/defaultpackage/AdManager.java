package defaultpackage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.MobRewardVideoActivity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.kwad.sdk.api.proxy.app.AdWebViewActivity;
import com.kwad.sdk.api.proxy.app.BaseFragmentActivity;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.kwad.sdk.api.proxy.app.KSRewardLandScapeVideoActivity;
import com.kwad.sdk.api.proxy.app.KsFullScreenLandScapeVideoActivity;
import com.kwad.sdk.api.proxy.app.KsFullScreenVideoActivity;
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity;
import com.zentetec.common.util.SceneStatistics;
import com.qq.e.ads.ADActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ui.InterstitialAdActivity;
import com.ui.ProxyActivity;
import com.ui.TransparentSceneActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdManager {
    public static AdManager instance;
    public AdCache adCache = new AdCache();

    static {
        StringLookup.decode("");
    }

    public static boolean isAdActivityName(String className) {
        return TextUtils.equals(className, TTDelegateActivity.class.getName())
                || TextUtils.equals(className, DownloadTaskDeleteActivity.class.getName())
                || TextUtils.equals(className, JumpUnknownSourceActivity.class.getName())
                || TextUtils.equals(className, Stub_Standard_Activity.class.getName())
                || TextUtils.equals(className, Stub_Standard_Portrait_Activity.class.getName())
                || TextUtils.equals(className, Stub_Standard_Activity_T.class.getName())
                || TextUtils.equals(className, Stub_Standard_Landscape_Activity.class.getName())
                || TextUtils.equals(className, Stub_Activity.class.getName())
                || TextUtils.equals(className, Stub_SingleTask_Activity_T.class.getName())
                || TextUtils.equals(className, Stub_SingleTask_Activity.class.getName())
                || TextUtils.equals(className, AppPrivacyPolicyActivity.class.getName())
                || TextUtils.equals(className, AppDetailInfoActivity.class.getName())
                || TextUtils.equals(className, DownloadTaskDeleteActivity.class.getName())
                || TextUtils.equals(className, TTDelegateActivity.class.getName())
                || TextUtils.equals(className, JumpUnknownSourceActivity.class.getName())
                || TextUtils.equals(className, ADActivity.class.getName())
                || TextUtils.equals(className, PortraitADActivity.class.getName())
                || TextUtils.equals(className, LandscapeADActivity.class.getName())
                || TextUtils.equals(className, RewardvideoPortraitADActivity.class.getName())
                || TextUtils.equals(className, RewardvideoLandscapeADActivity.class.getName())
                || TextUtils.equals(className, AdWebViewActivity.class.getName())
                || TextUtils.equals(className, KsFullScreenVideoActivity.class.getName())
                || TextUtils.equals(className, KsFullScreenLandScapeVideoActivity.class.getName())
                || TextUtils.equals(className, KsRewardVideoActivity.class.getName())
                || TextUtils.equals(className, KSRewardLandScapeVideoActivity.class.getName())
                || TextUtils.equals(className, FeedDownloadActivity.class.getName())
                || TextUtils.equals(className, BaseFragmentActivity.class.getName())
                || TextUtils.equals(className, AppActivity.class.getName())
                || TextUtils.equals(className, MobRewardVideoActivity.class.getName());
    }

    public static int getAdType(@NonNull Object obj) {
        if (obj == null) {
            return 0;
        }

        AbstractAdController controller = null;
        if (obj instanceof AbstractAdController) {
            controller = (AbstractAdController) obj;
            return controller.getBehaviorCode();
        } else if (obj instanceof AdWrapper) {
            obj = ((AdWrapper) obj).getAd();

            if (obj != null && obj instanceof AbstractAdController) {
                controller = (AbstractAdController) obj;
                return controller.getBehaviorCode();
            }
        }
        return 0;
    }

    public Object getCachedAd(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return adCache.get(key);
    }

    public boolean isTypeOneOfGroupA(String adKey) {
        int adType = getAdTypeByKey(adKey);
        return adType == 100 || adType == 110 || adType == 150 || adType == 140;
    }

    public void clearAd(String customInfo) {
        removeAd(customInfo, true);
    }

    public AbstractAdController getValidAd(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Object obj = adCache.get(key);
        if (obj == null) {
            return null;
        }
        if (obj instanceof AbstractAdController) {
            AbstractAdController controller = (AbstractAdController) obj;
            if (controller.isLoaded() && !controller.isTimedOut()) {
                return controller;
            }
            adCache.remove(key);
            releaseAd(obj);
            return null;
        }
        // Only controllers are expected under this key
        if (DebugUtils.isDebug() || AdConfig.current.isStrictMode()) {
            throw new RuntimeException(StringLookup.decode("")
                    + obj.getClass().getName());
        }
        return null;
    }

    public boolean isAdExpiredByKey(String key) {
        Object obj = getCachedAd(key);
        if (obj != null) {
            return isExpired(obj);
        }
        return false;
    }

    public boolean isTypeOneOfGroupB(String adKey) {
        int adType = getAdTypeByKey(adKey);
        return adType == 114 || adType == 105 || adType == 135 || adType == 153 || adType == 145;
    }

    public boolean isAdOfTypeThree(@NonNull String adKey) {
        AbstractAdController controller = getValidAd(adKey);
        return controller != null && controller.getAdType() == 3;
    }

    public boolean isAdReady(@NonNull String slotId) {
        AdRequestBuilder adRequestBuilder = getRequestBuilder(slotId);
        if (adRequestBuilder != null) {
            return adRequestBuilder.isReady();
        }
        return false;
    }

    public boolean isTypeOneOfGroupC(String adKey) {
        int adType = getAdTypeByKey(adKey);
        return adType == 112 || adType == 102 || adType == 133 || adType == 156 || adType == 142;
    }

    public AdRequestBuilder getRequestBuilder(String customInfo) {
        if (TextUtils.isEmpty(customInfo)) {
            return null;
        }
        String key = buildCacheKey(customInfo);
        Object obj = adCache.get(key);
        if (obj instanceof AdRequestBuilder) {
            return (AdRequestBuilder) obj;
        }
        return null;
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public AdRequestBuilder createRequestBuilder() {
        return new AdRequestBuilder();
    }

    public String getAdId(Object obj) {
        if (obj instanceof AbstractAdController) {
            AbstractAdController controller = (AbstractAdController) obj;

            return controller.getAdKey();
        }
        return "";
    }

    public void releaseAd(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof AdWrapper) {
            AdWrapper wrapper = (AdWrapper) obj;
            Object inner = wrapper.getAd();
            wrapper.release();
            obj = inner;
        }
        if (obj instanceof AbstractAdController) {
            AbstractAdController controller = (AbstractAdController) obj;
            controller.stop();
            controller.destroy();
        }
    }

    public boolean isExpired(Object obj) {
        if (obj != null && obj instanceof AdWrapper) {
            obj = ((AdWrapper) obj).getAd();
        }

        if (obj == null) {
            return false;
        } else if (obj instanceof AbstractAdController) {
            return !((AbstractAdController) obj).isLoaded() || ((AbstractAdController) obj).isTimedOut();
        } else {
            return true;
        }
    }

    public String getAdTitle(Object obj) {
        if (obj instanceof AbstractAdController) {
            AbstractAdController controller = (AbstractAdController) obj;

            return controller.getTitle();
        }
        return "";
    }

    public int getAdTypeByKey(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        Object obj = adCache.get(key);

        return getAdType(obj);
    }

    public boolean hasValidAd(String key, SceneStatistics.AdStatisticBuilder builder) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (adCache.contains(key)) {
            Object obj = adCache.get(key);
            if (obj == null) {
                return false;
            }
            if (obj instanceof AbstractAdController) {
                AbstractAdController controller = (AbstractAdController) obj;
                if (!controller.isLoaded() || controller.isTimedOut()) {
                    builder.statistic(StringLookup.decode(""));
                    adCache.remove(key);
                    releaseAd(obj);
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isAdActivity(Activity activity) {
        return activity instanceof TransparentSceneActivity || activity instanceof DownloadTaskDeleteActivity
                || activity instanceof JumpUnknownSourceActivity || activity instanceof TTDelegateActivity
                || activity instanceof Stub_Standard_Activity || activity instanceof Stub_Standard_Portrait_Activity
                || activity instanceof Stub_Standard_Activity_T || activity instanceof Stub_Standard_Landscape_Activity
                || activity instanceof Stub_Activity || activity instanceof Stub_SingleTask_Activity_T
                || activity instanceof Stub_SingleTask_Activity || activity instanceof AppPrivacyPolicyActivity
                || activity instanceof AppDetailInfoActivity || activity instanceof ADActivity
                || activity instanceof AppActivity || activity instanceof MobRewardVideoActivity
                || activity instanceof InterstitialAdActivity || activity instanceof AdWebViewActivity
                || activity instanceof KsFullScreenVideoActivity
                || activity instanceof KsFullScreenLandScapeVideoActivity || activity instanceof KsRewardVideoActivity
                || activity instanceof KSRewardLandScapeVideoActivity || activity instanceof FeedDownloadActivity
                || activity instanceof BaseFragmentActivity;
    }

    public String prepareAd(Context context, AdRequestBuilder adRequestBuilder) {
        adRequestBuilder.loadAdWithContext(context);
        String adKey = adRequestBuilder.getPageKey();
        putAd(adKey, adRequestBuilder);
        return adKey;
    }

    @SuppressLint("DefaultLocale")
    public static String formatAdKey(int id, @Nullable String prefix, @Nullable String suffix, @Nullable String info) {
        return String.format(StringLookup.decode(""), Integer.valueOf(id), prefix, suffix, info);
    }

    public void setCachedAd(@NonNull String key, @NonNull Object ad) {
        if (!TextUtils.isEmpty(key) && ad != null) {
            Object previous = adCache.remove(key);
            if (previous != null && previous != ad) {
                releaseAd(previous);
            }
            adCache.put(key, ad);
        }
    }

    public void removeAd(String key, boolean keepValid) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        boolean remove = true;
        if (keepValid) {
            // A loaded, not timed out ad stays in the cache
            Object obj = adCache.get(key);
            if (obj instanceof AbstractAdController) {
                AbstractAdController controller = (AbstractAdController) obj;
                if (!controller.isTimedOut() && controller.isLoaded()) {
                    remove = false;
                }
            }
        }
        if (remove) {
            releaseAd(adCache.remove(key));
            putAd(key, null);
        }
    }

    public final String buildCacheKey(String customInfo) {
        return StringLookup.decode("") + customInfo;
    }

    public final void putAd(String customInfo, AdRequestBuilder builder) {
        if (TextUtils.isEmpty(customInfo)) {
            return;
        }
        String key = buildCacheKey(customInfo);
        Object existing = adCache.get(key);
        if (builder != existing) {
            adCache.remove(key);
            if (existing instanceof AdRequestBuilder) {
                AdRequestBuilder oldBuilder = (AdRequestBuilder) existing;
                oldBuilder.setAdListener(null);
            }
            if (builder != null) {
                setCachedAd(key, builder);
            }
        }
    }

    public static void logAdEvent(String slotId, String event) {}

    public void setEnabled(boolean enabled) {}

    public static final Config config = new Config();
    public static final Settings settings = new Settings();
    // The ad records' uploads that PageTracker hands on.
    public PageTracker.UploadListener callback = AdDataUploader.getInstance();
    public boolean ready;
    public boolean shown;
    public boolean showErrorToast = true;
    public long lastUpdateTime;

    public static class Config {
        public boolean logEnabled;

        public boolean isLogEnabled() {
            return logEnabled;
        }
    }

    public static class Settings {
        public boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }
    }

    public boolean hasValidCache(String key, SceneStatistics.AdStatisticBuilder builder) {
        return hasValidAd(key, builder);
    }

    public boolean tryShowCached(String key, SceneStatistics.AdStatisticBuilder builder) {
        if (!hasValidAd(key, builder)) {
            return false;
        }
        AbstractAdController controller = getValidAd(key);
        if (controller == null) {
            return false;
        }
        controller.show(ProxyActivity.getInstance());
        return true;
    }

    public static boolean isKnownAdActivity(String className) {
        return isAdActivityName(className);
    }

    public Object getAdCache(String key) {
        return getCachedAd(key);
    }

    public boolean hasCachedAd(String key) {
        return !TextUtils.isEmpty(key) && adCache.contains(key);
    }

    public AdRequestBuilder newRequestBuilder() {
        return createRequestBuilder();
    }

    public String requestAd(Activity activity, AdRequestBuilder builder) {
        lastUpdateTime = System.currentTimeMillis();
        return prepareAd(activity, builder);
    }

    public void setCached(String key, boolean cached) {
        if (!cached) {
            removeAd(key, false);
        }
    }

    public String getSdkName(Object obj) {
        if (obj instanceof AdWrapper) {
            obj = ((AdWrapper) obj).getAd();
        }
        return obj instanceof AbstractAdController ? ((AbstractAdController) obj).getSdkName() : "";
    }

    public String getUnitId(Object obj) {
        return getAdId(obj);
    }

    public AdController createAdController(String positionId) {
        return new AdController(AppContextHolder.getContext(), 120, 0L, positionId, null, null);
    }

    public FullScreenAd createEntranceAd(String positionId) {
        return new FullScreenAd(AppContextHolder.getContext(), 125L, positionId, null);
    }

    public boolean isRegistered(AdCallback host) {
        return EventBus.getDefault().isRegistered(host);
    }

    public void register(AdCallback host) {
        EventBus.getDefault().register(host);
    }

    public void unregister(AdCallback host) {
        EventBus.getDefault().unregister(host);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    public PageTracker.UploadListener getCallback() {
        return callback;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public boolean getEnableMopubLog() {
        return config.isLogEnabled();
    }

    public String getUserId() {
        Context context = AppContextHolder.getContext();
        return context == null ? "" : UserIdProvider.getUserId(context, "");
    }

    /** The latest ad show counts of each user session, keyed by "user/session". */
    public final Map<String, Map<String, String>> uploadedCounts = new HashMap<>();

    public void uploadCounts(String userId, String sessionId, Map<String, String> counts) {
        uploadedCounts.put(userId + "/" + sessionId, new HashMap<>(counts));
    }

    public String getAndroidId() {
        Context context = AppContextHolder.getContext();
        return context == null ? "" : UserIdProvider.getAndroidId(context);
    }

    public String getOaid() {
        return "";
    }

    public String getChannel() {
        Context context = AppContextHolder.getContext();
        try {
            android.os.Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData;
            String channel = meta == null ? null : meta.getString("UMENG_CHANNEL");
            return channel == null ? "" : channel;
        } catch (Exception e) {
            return "";
        }
    }

    public String getCampaignId() {
        return "";
    }

    public String getUnionSite() {
        return "";
    }

    public String getUnionsite() {
        return getUnionSite();
    }

    public String getExtra() {
        return "";
    }

    public String getReferId() {
        return "";
    }

    public static class AdRequestBuilder {
        public AdLoadListener listener;
        public String slotId;
        public SceneStatistics.AdStatisticBuilder statisticBuilder;
        public List<String> pageList;
        public String pageKey;
        public int pageIndex = -1;
        public String pageName = "";
        public String pagePrefix = "";
        // If true, a new ad is always requested instead of reusing a cached one.
        public boolean forceReload = false;
        // If true, a loaded ad is put into the cache.
        public boolean cacheable = true;
        public Map<String, AbstractAdController> adControllers = new HashMap<>(12);
        public int state = 0;

        public AdListener callback;

        public AdRequestBuilder setSlotId(int slotId) {
            this.pageIndex = slotId;
            return this;
        }

        public AdRequestBuilder setAdSpaceId(String adSpaceId) {
            this.slotId = adSpaceId;
            return this;
        }

        public AdRequestBuilder setKeyPrefix(String keyPrefix) {
            this.pagePrefix = keyPrefix == null ? "" : keyPrefix;
            return this;
        }

        public AdRequestBuilder setStatisticBuilder(SceneStatistics.AdStatisticBuilder statisticBuilder) {
            return setStatisticBuilderValue(statisticBuilder);
        }

        // AdFrequencyController calls the builder's methods under these names.
        public AdRequestBuilder setTimestamp(String timestamp) {
            return setPageIndex(timestamp);
        }

        public AdRequestBuilder setActivity(Activity activity) {
            return loadAdInternal(activity);
        }

        public AdRequestBuilder attachActivity(Activity activity) {
            return preloadAd(activity);
        }

        public AdRequestBuilder setContext(Activity activity) {
            return preloadSecondaryAds(activity);
        }

        public AdRequestBuilder setRequestParams(Activity activity, int width, int height, int count) {
            return addGridAd(activity, width, height, count);
        }

        public AdRequestBuilder setExtraParams(Activity activity, int count, int width, int height) {
            return addFeedAds(activity, count, width, height);
        }

        public AdRequestBuilder setDelay(Activity activity, int count) {
            return addMediaAd(activity, count);
        }

        public AdRequestBuilder setLimits(Activity activity, int width, int height) {
            return loadAdWithSize(activity, width, height);
        }

        public AdRequestBuilder setCallback(final AdListener callback) {
            this.callback = callback;
            return setAdListener(callback == null ? null : new AdLoadListener() {
                @Override
                public void onAdLoaded(AdInfo info) {
                    callback.onLoaded(new AdResult(AdManager.getInstance().getSdkName(info)));
                }

                @Override
                public void onAdShow() {
                    callback.onShown(new AdResult(slotId));
                }

                @Override
                public void onRenderFail(AdInfo info, String msg) {
                    callback.onFailed(new AdResult(AdManager.getInstance().getSdkName(info)));
                }

                @Override
                public void onAdClosed() {
                    callback.onClosed(new AdResult(slotId));
                }

                @Override
                public void onRenderSuccess() {
                    callback.onRenderSuccess();
                }

                @Override
                public void onVideoComplete() {
                    callback.onVideoComplete();
                }

                @Override
                public void onSkippedVideo() {
                    callback.onSkippedVideo();
                }

                @Override
                public void onRewardResult(int diamond, boolean isSuccess, int reward, Bundle bundle, Map map) {
                    callback.onEvent(diamond, isSuccess, reward, bundle, map);
                }
            });
        }

        public Map<String, AdRecord> getAdSources() {
            Map<String, AdRecord> sources = new HashMap<String, AdRecord>() {
                @Override
                public AdRecord remove(Object key) {
                    AdRecord record = super.remove(key);
                    if (record != null) {
                        adControllers.values().remove(record.controller);
                    }
                    return record;
                }
            };
            for (AbstractAdController controller : adControllers.values()) {
                sources.put(controller.getSdkName(), new AdRecord(controller.getSdkName(), controller));
            }
            return sources;
        }

        public AdRequestBuilder addExpressAd(Context context, boolean cache) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ExpressAdController controller = new ExpressAdController(activity);
                controller.setRewarded(cache);
                adControllers.put(controller.getAdKey(), controller);
            }
            return this;
        }

        public AdRequestBuilder addCustomAd(Context context, boolean cache) {
            Activity activity = context instanceof Activity ? (Activity) context : ProxyActivity.getInstance();
            CustomAdController controller = new CustomAdController(activity);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addWideAd(Context context, boolean cache) {
            Activity activity = context instanceof Activity ? (Activity) context : ProxyActivity.getInstance();
            WideAdController controller = new WideAdController(activity);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addDrawAd(Context context, boolean cache) {
            DrawAdController controller = new DrawAdController(context);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addBannerAd(Context context, boolean cache) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                BannerAdController controller = new BannerAdController(activity);
                controller.setRewarded(cache);
                adControllers.put(controller.getAdKey(), controller);
            }
            return this;
        }

        public AdRequestBuilder addFeedAd(Context context, boolean cache) {
            FeedAdController controller = new FeedAdController(context instanceof Activity ? (Activity) context : ProxyActivity.getInstance(), 0, 0);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addTabAd(Context context, boolean cache) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                TabAdController controller = new TabAdController(activity);
                controller.setRewarded(cache);
                adControllers.put(controller.getAdKey(), controller);
            }
            return this;
        }

        public AdRequestBuilder addTemplateAd(Context context, boolean cache) {
            TemplateAdController controller = new TemplateAdController(context);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addVideoAd(Context context, boolean cache) {
            RewardVideoController controller = new RewardVideoController();
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addSceneAd(Context context, boolean cache) {
            Activity activity = context instanceof Activity ? (Activity) context : ProxyActivity.getInstance();
            SceneAdController controller = new SceneAdController(activity);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addBlockAd(Context context, boolean cache) {
            Activity activity = context instanceof Activity ? (Activity) context : ProxyActivity.getInstance();
            BlockAdController controller = new BlockAdController(activity);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addNativeAd(Context context, boolean cache) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                NativeAdController controller = new NativeAdController(activity);
                controller.setRewarded(cache);
                adControllers.put(controller.getAdKey(), controller);
            }
            return this;
        }

        public AdRequestBuilder addFullScreenVideoAd(Context context, boolean cache) {
            FullScreenVideoAdController controller = new FullScreenVideoAdController(context);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addAppAd(Context context, boolean cache) {
            AppAdController controller = new AppAdController(context);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addStreamAd(Context context, boolean cache) {
            StreamAdController controller = new StreamAdController(context);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addFullScreenAd(Context context, boolean cache) {
            FullScreenAdController controller = new FullScreenAdController(context);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addRewardAd(Context context, boolean cache) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                RewardAdController controller = new RewardAdController(activity);
                controller.setRewarded(cache);
                adControllers.put(controller.getAdKey(), controller);
            }
            return this;
        }

        public AdRequestBuilder addRewardVideoAd(Context context, boolean cache) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                RewardVideoAdController controller = new RewardVideoAdController(activity, slotId, 1);
                controller.setRewarded(cache);
                adControllers.put(controller.getAdKey(), controller);
            }
            return this;
        }

        public AdRequestBuilder addMixAd(Context context, boolean cache) {
            MixAdController controller = new MixAdController(context);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addSplashAd(Context context, boolean cache) {
            Activity activity = context instanceof Activity ? (Activity) context : ProxyActivity.getInstance();
            SplashAdProvider controller = new SplashAdProvider(activity);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addFloatAd(Context context, boolean cache) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                FloatAdController controller = new FloatAdController(activity);
                controller.setRewarded(cache);
                adControllers.put(controller.getAdKey(), controller);
            }
            return this;
        }

        public AdRequestBuilder preloadSecondaryAds(Context context) {
            preloadSecondaryAds(context, true);
            return this;
        }

        public AdRequestBuilder preloadAd(Context context, boolean cache) {
            addNativeAd(context, cache);
            addAppAd(context, cache);
            addWideAd(context, cache);
            addCustomAd(context, cache);
            return this;
        }

        public AdRequestBuilder loadAdInternal(Context context, boolean cache) {
            addFullScreenAd(context, cache);
            addFloatAd(context, cache);
            addRewardAd(context, cache);
            addFullScreenVideoAd(context, cache);
            addBlockAd(context, cache);
            addSceneAd(context, cache);
            addPlayAd(cache);
            addBannerAd(context, cache);
            addRewardVideoAd(context, cache);
            return this;
        }

        public AdRequestBuilder addHalfAd(Context context, boolean cache) {
            Activity activity = context instanceof Activity ? (Activity) context : ProxyActivity.getInstance();
            HalfScreenAdController controller = new HalfScreenAdController(activity);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        // True while a load is running and no callback has changed the state yet.
        public boolean isReady() {
            return state == 1;
        }

        public AdRequestBuilder setPageIndex(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public AdRequestBuilder preloadSecondaryAds(Context context, boolean cache) {
            addTemplateAd(context, cache);
            addExpressAd(context, cache);
            addSplashAd(context, cache);
            addDrawAd(context, cache);
            addFeedAd(context, cache);
            return this;
        }

        public String getPageKey() {
            return pageKey;
        }

        // The prefix of page
        public AdRequestBuilder setSlotIdOfPage(String slotIdOfPage) {
            this.pagePrefix = slotIdOfPage;
            return this;
        }

        public AdRequestBuilder addBottomAd(Activity activity, int width, int height, boolean cache) {
            BottomAdController controller = new BottomAdController(activity, width, height);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public void loadAdWithContext(@NonNull Context context) {
            loadAd(context, slotId);
        }

        public String buildPageKey() {
            String result = String.format(Locale.ENGLISH, StringLookup.decode(""), pagePrefix, slotId,
                    Integer.valueOf(pageIndex));
            return !TextUtils.isEmpty(pageName) ? result + StringLookup.decode("") + pageName : result;
        }

        public AdRequestBuilder addListAd(Activity activity, int width, int height, boolean cache) {
            ListAdController controller = new ListAdController(activity, width, height);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder preloadAd(Context context) {
            preloadAd(context, true);
            return this;
        }

        public AdRequestBuilder addFeedAds(Activity activity, int count, int width, int height) {
            addFeedAds(activity, count, width, height, true);
            return this;
        }

        public AdRequestBuilder addExpressBannerAd(Context context, int width, int height, boolean cache) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ExpressBannerAdController controller = new ExpressBannerAdController(activity,
                        (int) (width * ScreenUtils.getDensity(context)), height);
                controller.setRewarded(cache);
                adControllers.put(controller.getAdKey(), controller);
            }
            return this;
        }

        public AdRequestBuilder addMediaAd(Context context, int count) {
            addMediaAd(context, count, true);
            return this;
        }

        public AdRequestBuilder addCardAd(Context context, int width, int height, boolean cache) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                CardAdController controller = new CardAdController(activity, width, height);
                controller.setRewarded(cache);
                adControllers.put(controller.getAdKey(), controller);
            }
            return this;
        }

        public AdRequestBuilder addPlayAd(boolean cache) {
            PlayAdController controller = new PlayAdController();
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addInteractionAd(Context context, int width, int height, boolean cache) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                InteractionAdController controller = new InteractionAdController(activity, width, height);
                controller.setRewarded(cache);
                adControllers.put(controller.getAdKey(), controller);
            }
            return this;
        }

        public AdRequestBuilder setAdTypeNamed(Context context, String name, int type, boolean cache) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                NamedAdController controller = new NamedAdController(activity, name, type);
                controller.setRewarded(cache);
                adControllers.put(controller.getAdKey(), controller);
            }
            return this;
        }

        public AdRequestBuilder setAdTypeNamedForActivity(Activity activity, String name, int type, boolean cache) {
            NamedActivityAdController controller = new NamedActivityAdController(activity, name, type);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public Map<String, AbstractAdController> getAdControllers() {
            return adControllers;
        }

        public AdRequestBuilder setAdListener(AdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public AdRequestBuilder setAdSlot(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public AdRequestBuilder setPageSize(int size) {
            this.pageIndex = size;
            return this;
        }

        public AdRequestBuilder setStatisticBuilderValue(SceneStatistics.AdStatisticBuilder statisticBuilder) {
            this.statisticBuilder = statisticBuilder;
            return this;
        }

        public AdRequestBuilder addFeedAds(Activity activity, int count, int width, int height, boolean cache) {
            setAdTypeNamedForActivity(activity, StringLookup.decode(""), count, cache);
            setAdTypeNamed(activity, StringLookup.decode(""), count, cache);
            addStreamAd(activity, cache);
            addVideoAd(activity, cache);
            addTabAd(activity, cache);
            return this;
        }

        public AdRequestBuilder addMediaAd(Context context, int count, boolean cache) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                MediaAdController controller = new MediaAdController(activity, count);
                controller.setRewarded(cache);
                adControllers.put(controller.getAdKey(), controller);
            }
            return this;
        }

        public void loadAd(@NonNull Context context, @NonNull String slotId) {

            if (TextUtils.isEmpty(slotId)) {
                if (DebugUtils.isDebug()) {
                    throw new IllegalArgumentException(StringLookup.decode(""));
                }
                if (listener != null) {
                    listener.onRenderFail(null, StringLookup.decode(""));
                }

                return;
            }
            state = 1;
            this.slotId = slotId;
            this.pageKey = buildPageKey();
            final AdLoadListener loadListener = new AdLoadListener() {

                @Override
                public void onAdShow() {

                    if (listener != null) {
                        listener.onAdShow();
                    }

                    logAdEvent(AdRequestBuilder.this.slotId, StringLookup.decode(""));

                    state = 9;
                }

                @Override
                public void onAdClick() {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                    logAdEvent(AdRequestBuilder.this.slotId, StringLookup.decode(""));

                    state = 10;
                }

                @Override
                public void onAdLoaded(AdInfo info) {
                    if (listener != null) {
                        listener.onAdLoaded(info);
                    }

                    logAdEvent(AdRequestBuilder.this.slotId, StringLookup.decode(""));

                    state = 4;
                }

                @Override
                public void onRenderSuccess() {
                    if (listener != null) {
                        listener.onRenderSuccess();
                    }
                }

                @Override
                public void onSkippedVideo() {

                    if (listener != null) {
                        listener.onSkippedVideo();
                    }

                    logAdEvent(AdRequestBuilder.this.slotId, StringLookup.decode(""));

                    state = 7;
                }

                @Override
                public void onVideoComplete() {

                    if (listener != null) {
                        listener.onVideoComplete();
                    }

                    logAdEvent(AdRequestBuilder.this.slotId, StringLookup.decode(""));

                    state = 6;
                }

                @Override
                public void onAdReady(AdInfo info) {
                    Object originalObj = info;
                    if (listener != null && listener instanceof ActionHandler) {
                        ((ActionHandler) listener).onAdReady(info);
                    }
                    for (AdEventRegistry.Listener eventListener : AdEventRegistry.listeners) {
                        eventListener.onAdEvent(pagePrefix);
                    }

                    if (info instanceof AdWrapper) {
                        originalObj = ((AdWrapper) info).getAd();
                    }
                    if (originalObj instanceof StatisticsSource
                        || originalObj instanceof SingleUseAdController) {

                        AdManager.getInstance().clearAd(pageKey);

                        SceneTracker.getInstance().setScene((String) null);
                    }

                    state = 5;

                }

                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdInteraction(AdInfo info) {

                    state = 3;

                    AdStatsReporter.getInstance().reportAdEvent(pageIndex, AdRequestBuilder.this.slotId, pagePrefix,
                            pageName);

                    if (listener != null) {
                        listener.onAdInteraction(info);
                    }
                    logAdEvent(AdRequestBuilder.this.slotId, StringLookup.decode(""));
                    AdPageStatistics.getInstance().setTimeout(240);
                }

                @Override
                public void onAdShowFailed(AdInfo info) {

                    if (cacheable) {
                        AdManager.getInstance().setCachedAd(pageKey, info);
                    }

                    state = 2;

                    if (listener != null) {
                        listener.onAdShowFailed(info);
                    }

                    logAdEvent(AdRequestBuilder.this.slotId, StringLookup.decode(""));
                }

                @Override
                public void onAdSkip(AdInfo info) {
                    if (listener != null && listener instanceof ActionHandler) {
                        ((ActionHandler) listener).onAdSkip(info);
                    }
                }

                @Override
                public void onVideoError() {

                    if (listener != null) {
                        listener.onVideoError();
                    }

                    logAdEvent(AdRequestBuilder.this.slotId, StringLookup.decode(""));

                    state = 8;
                }

                @Override
                public void onRenderFail(AdInfo info, String msg) {

                    state = 2;

                    if (listener != null) {
                        listener.onRenderFail(info, msg);
                    }

                    AdManager.getInstance().putAd(pageKey, null);
                }

                @Override
                public void onRewardResult(int diamond, boolean isSuccess, int reward, Bundle bundle,
                                           Map map) {
                    if (listener != null) {
                        listener.onRewardResult(diamond, isSuccess, reward, bundle, map);
                    }
                }
            };
            if (!forceReload) {
                Object cachedAd = AdManager.getInstance().getCachedAd(pageKey);
                if (cachedAd != null) {
                    if (cachedAd instanceof AbstractAdController) {
                        AbstractAdController controller = ((AbstractAdController) cachedAd);
                        if (controller.isLoaded() && !controller.isTimedOut()) {
                            controller.setListener(loadListener);
                            state = 2;
                            AdLoadListener currentListener = listener;
                            if (currentListener != null) {
                                currentListener.onAdShowFailed(controller);
                                return;
                            }
                        }
                    }
                    AdManager.getInstance().removeAd(pageKey, false);
                }
            }

            AdWrapper wrap = new AdWrapper(AppHolder.getContext(), slotId);
            if (adControllers.size() > 0) {
                AbstractAdController[] array = adControllers.values().toArray(new AbstractAdController[0]);
                for (AbstractAdController controller : array) {
                    controller.setAdKey(wrap);
                    controller.setPageKey(pagePrefix);
                    controller.setSlotId(slotId);
                    controller.setPageName(this.statisticBuilder);
                    controller.setAdTarget(pageKey);
                }
                wrap.setControllers(array);
            }
            wrap.setListener(loadListener);
            wrap.setStatisticBuilder(this.statisticBuilder);
            wrap.setPageName(this.pagePrefix);

            if (this.pageList == null) {
                wrap.setPageKeyDefault();
            } else {
                wrap.setPageList(this.pageList);
            }

            logAdEvent(this.slotId, StringLookup.decode(""));
        }

        public AdRequestBuilder addPopupAd(Context context, int width, int height, boolean cache) {
            Activity activity = context instanceof Activity ? (Activity) context : ProxyActivity.getInstance();
            PopupAdController controller = new PopupAdController(activity, width, height);
            controller.setRewarded(cache);
            adControllers.put(controller.getAdKey(), controller);
            return this;
        }

        public AdRequestBuilder addGridAd(Context context, int width, int height, int count) {
            addGridAd(context, width, height, count, true);
            return this;
        }

        public AdRequestBuilder loadAdWithSize(Activity activity, int width, int height) {
            loadAdWithSize(activity, width, height, true);
            return this;
        }

        public AdRequestBuilder loadAdInternal(Context context) {
            loadAdInternal(context, true);
            return this;
        }

        public AdRequestBuilder addGridAd(Context context, int width, int height, int count, boolean cache) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                GridAdController controller = new GridAdController(activity, width, height, count);
                controller.setRewarded(cache);
                adControllers.put(controller.getAdKey(), controller);
            }
            return this;
        }

        public AdRequestBuilder loadAdWithSize(Activity activity, int width, int height, boolean cache) {
            addCardAd(activity, width, height, cache);
            addInteractionAd(activity, width, height, cache);
            addPopupAd(activity, width, height, cache);
            addBottomAd(activity, width, height, cache);
            addListAd(activity, width, height, cache);
            addMixAd(activity, cache);
            addExpressBannerAd(activity, width, height, cache);
            addHalfAd(activity, cache);
            return this;
        }
    }
}
