/*
 * Gates and shows full-screen video ads for one page and scene by wrapping an
 * AdFrequencyController, which loads the scene configuration and the ad and reports back through
 * the listener installed in the constructor. Callers go through show or showAdWithCallback. These
 * either launch a cached ad at once via tryShowAd, or start a load through showAd and store the
 * activity, the task to run afterwards and isPlaying, so that onLoadSuccess can finish the show.
 * Limits copied by applyLoadResult feed canLoadAd and tryShowAd, while a per-scene preference
 * counter and a per-page show time in ShowRecord persist between calls. Load results go to the
 * attached AdCallback, the optional listener and the load listener, and the owner's lifecycle
 * destroy clears the activity and listener.
 */
package defaultpackage;

import android.app.Activity;
import android.os.Bundle;

import com.components.ALifecycleObserver;
import com.components.Nasa;
import com.zentetec.common.util.SceneStatistics;
import com.zentetec.common.utils.thread.ThreadPool;
import com.zentetec.xy.R;

import java.lang.ref.WeakReference;
import java.util.Map;

public class VideoAdController extends BasePresenter<AdCallback> implements AdCallback2 {
    /**
     * Owns loading and the scene configuration; every gate and show below reads or drives it.
     */
    public AdFrequencyController frequencyController;
    /**
     * ShowRecord stores the last show time under this key, so controllers built with the same
     * pageKey share one interval.
     */
    public String pageKey;
    /**
     * Set by onLoadSuccess; it stays null until the first successful load, which isAdReady checks.
     */
    public String adKey;
    /**
     * Suffix of the sp_s_c_ preference key that holds the skip counter.
     */
    public String sceneId;
    /**
     * Task to run when the ad flow ends: scheduled with zero delay on close or load failure,
     * cancelled on timeout or refusal, and dropped by release.
     */
    public DelayedTask adResult;
    public WeakReference<Activity> activityRef;
    /**
     * Set while a show request is in flight; canLoadAd then returns true without repeating the
     * network, rate and interval checks.
     */
    public boolean adShown;
    /**
     * True only between showAdWithCallback starting a load and the next load result or close; it
     * lets onLoadSuccess show the ad automatically.
     */
    public boolean isPlaying;
    /**
     * True while a show waits for configuration or for frequencyController.showAd to succeed;
     * onResult resumes or cancels the flow based on it.
     */
    public boolean isCallbackPending;
    /**
     * Minimum gap after the controller's last show; 1 gives 1000 ms in tryShowAd.
     */
    public int showIntervalSeconds = 1;
    /**
     * These are defaults until applyLoadResult runs: loadLimit is 99 and the rest are 0. So
     * intervalMillis 0 passes every interval check, and maxPerDay 0 makes isDailyLimitReached
     * true.
     */
    public int loadRate;
    public long intervalMillis;
    public int maxPerDay;
    public int loadLimit = 99;
    public AdFrequencyController.AdCallback listener;
    public int viewId;
    public boolean showErrorToast = false;

    /**
     * canLoadAd treats a null result as configuration not yet loaded.
     */
    public AdLoaderHelper.AdFailHelper getLoadResult() {
        return frequencyController.getLoadResult();
    }


    // Cancels the pending request when the ad does not arrive in time
    public DelayedTask timeoutTask = new DelayedTask(1) {
        @Override
        public void run() {
            // onLoadFail and release null adResult, so a timeout arriving after them does nothing.
            if (adResult != null) {
                frequencyController.getStatisticBuilder().addFail("request_time_out").statistic(SceneStatistics.FAIL);
                adResult.onCancel();
            }
        }
    };

    /**
     * Uses ad type 125, the only type whose failures feed PlayTimeTracker in onFail. The unique
     * key is the concatenation, e.g. "home" + "video" gives "homevideo".
     */
    public VideoAdController(android.arch.lifecycle.LifecycleOwner params, long flag, String pageKey, String adScene) {
        this(params, 125, flag, pageKey + adScene, pageKey, adScene);
    }

    public VideoAdController(android.arch.lifecycle.LifecycleOwner params, int adType, long flag, String pageKey, String adSceneKey) {
        this(params, adType, flag, pageKey + adSceneKey, pageKey, adSceneKey);
    }


    public VideoAdController(android.arch.lifecycle.LifecycleOwner params, int adType, long flag, String uniquePageKey, String pageKey, String adSceneKey) {
        super(AppContextHolder.getContext());
        // On the owner's destroy, resetState drops the activity and listener so they are not held
        // past the screen.
        new ALifecycleObserver(params, new ALifecycleObserver.LifecycleCallback() {
            @Override
            public void destroy() {
                super.destroy();
                resetState();
            }
        });
        this.pageKey = pageKey;
        frequencyController = new AdFrequencyController(adType, flag, uniquePageKey, pageKey, adSceneKey, null);
        sceneId = frequencyController.getAdScene();
        // Each callback updates this controller's state and then forwards to listener when one is
        // set.
        frequencyController.setListener(new AdFrequencyController.AdCallback() {
            @Override
            public void onEvent(int eventType, boolean success, int num, Bundle args, Map errorMap) {
                super.onEvent(eventType, success, num, args, errorMap);
                if (listener != null) {
                    listener.onEvent(eventType, success, num, args, errorMap);
                }
            }

            @Override
            public void onLoadSuccess(String adKey) {
                super.onLoadSuccess(adKey);
                // A fresh ad answers the request, so the in-flight flag and the pending timeout
                // are cleared.
                adShown = false;
                VideoAdController.this.adKey = adKey;
                ThreadPool.removeUITaskCallbacks(timeoutTask);
                // The instanceof test doubles as the null check, since getCallback returns null
                // when no AdCallback is attached.
                if (getCallback() instanceof AdCallback) {
                    getCallback().onAdLoad(VideoAdController.this.pageKey);
                }
                // Finishes a show begun by showAdWithCallback. With the activity alive, the stored
                // task goes to tryShowAd; otherwise the task runs at once so the caller is not
                // left waiting.
                if (isPlaying && autoShow) {
                    if (activityRef != null) {
                        isPlaying = false;
                        Activity activity = activityRef.get();
                        if (activity != null && !activity.isFinishing()) {
                            tryShowAd(activity, adResult);
                        } else {
                            if (adResult != null) {
                                adResult.schedule(0L);
                            }
                        }
                    }
                }

                if (listener != null) {
                    listener.onLoadSuccess(adKey);
                }
                if (loadListener != null) {
                    loadListener.onAdReady(adKey);
                }
            }

            @Override
            public void onLoadFail(String msg) {
                super.onLoadFail(msg);
                // Failure ends the flow: the waiting task runs immediately and is cleared, so a
                // later close or timeout cannot run or cancel it again.
                adShown = false;
                isPlaying = false;
                ThreadPool.removeUITaskCallbacks(timeoutTask);
                if (adResult != null) {
                    if (showErrorToast) {
                        ToastUtils.show("视频加载失败");
                    }
                    adResult.schedule(0L);
                    adResult = null;
                }
                if (listener != null) {
                    listener.onLoadFail(msg);
                }
                if (loadListener != null) {
                    loadListener.onAdError();
                }
            }

            @Override
            public void onClose(String adKey) {
                super.onClose(adKey);
                // Closing runs the waiting task but keeps the reference, and also posts an
                // AdCloseEvent on EventDispatcher.
                ThreadPool.removeUITaskCallbacks(timeoutTask);
                if (adResult != null) {
                    adResult.schedule(0);
                }
                isPlaying = false;
                EventDispatcher.getInstance().post(new AdCloseEvent());
                if (listener != null) {
                    listener.onClose(adKey);
                }
                if (loadListener != null) {
                    loadListener.onAdClose();
                }
            }

            @Override
            public void onShowFail(String msg) {
                super.onShowFail(msg);
                if (getCallback() instanceof AdCallback) {
                    getCallback().onAdError(VideoAdController.this.pageKey);
                }
                if (listener != null) {
                    listener.onShowFail(msg);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                ThreadPool.removeUITaskCallbacks(timeoutTask);
                if (getCallback() instanceof AdCallback) {
                    getCallback().onFail(VideoAdController.this.pageKey, msg);
                }
                if (listener != null) {
                    listener.onFail(msg);
                }
                // For type 125 with one of the listed flags, each failure bumps the ShowRecord
                // count and adds a level. Count 1 adds 60, count 2 adds 65, and any later count
                // adds 70; e.g. a stored 0 becomes 1 and adds 60.
                if (adType == 125) {
                    if (flag == 4L
                            || flag == 2L
                            || flag == 8L
                            || flag == 16L
                            || flag == 512L
                            || flag == 1024L
                            || flag == 4096L) {
                        int showAdCount = ShowRecord.getCount();
                        showAdCount++;
                        ShowRecord.setCount(showAdCount);
                        switch (showAdCount) {
                            case 1:
                                PlayTimeTracker.getInstance().addLevel(60);
                                break;
                            case 2:
                                PlayTimeTracker.getInstance().addLevel(65);
                                break;
                            default:
                                PlayTimeTracker.getInstance().addLevel(70);
                                break;
                        }
                    }

                }
            }

            @Override
            public void onResult(boolean shown) {
                // A shown result for a pending request reapplies the fresh configuration and
                // retries showAd with the remembered activity. Any other outcome cancels a waiting
                // task and clears both flags.
                if (shown && isCallbackPending && activityRef != null && activityRef.get() != null) {
                    AdLoaderHelper.AdFailHelper data = frequencyController.getLoadResult();
                    if (data != null) {
                        applyLoadResult(data);
                    }
                    showAd(activityRef.get());
                } else {
                    if (isCallbackPending && adResult != null) {
                        adResult.onCancel();
                        adResult = null;
                    }
                    adShown = false;
                    isCallbackPending = false;
                }

                if (listener != null) {
                    listener.onResult(shown);
                }
            }


        });
        // Configuration may already be cached, so the limits are applied now rather than waiting
        // for onResult.
        AdLoaderHelper.AdFailHelper data = frequencyController.getLoadResult();
        if (data != null) {
            applyLoadResult(data);
        }
    }

    public final void resetSuccessCount() {
        // The skip counter is reset after a successful launch in tryShowAd.
        PreferenceHelper.getInstance().put("sp_s_c_" + sceneId, 0);
    }

    public final void incresSuccessCount() {
        // Starts from 0 when the key is absent, e.g. a stored 2 becomes 3.
        PreferenceHelper.getInstance().put("sp_s_c_" + sceneId, PreferenceHelper.getInstance().getInt("sp_s_c_" + sceneId, 0) + 1);
    }

    public void resetState() {
        if (frequencyController != null) {
            frequencyController.isReadyToShow();
        }
        if (activityRef != null) {
            activityRef.clear();
        }
        listener = null;
    }

    public boolean isLoadResultNull() {
        return frequencyController.getLoadResult() == null;
    }

    // True once enough requests were skipped since the last successful show
    public final boolean isDailyLimitReached() {
        // With maxPerDay 3, three refused requests raise the counter to 3 and the next call
        // returns true.
        return PreferenceHelper.getInstance().getInt("sp_s_c_" + sceneId, 0) >= maxPerDay;
    }

    /**
     * Checks the cheapest conditions first. Once configuration is known, each refusal records a
     * named fail statistic.
     */
    public boolean canLoadAd(Activity activity) {
        if (AdFrequencyController.isGloballyDisabled()) {
            return false;
        }
        boolean isShowVideo = ShowConfig.isShowVideo;
        if (!isShowVideo) {
            return false;
        }
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        AdLoaderHelper.AdFailHelper data = frequencyController.getLoadResult();
        // Without configuration nothing can be checked. The request is marked pending,
        // configuration is requested and the activity is kept, so onResult can re-enter through
        // showAd.
        if (data == null) {
            isCallbackPending = true;
            frequencyController.loadStrategy();
            activityRef = new WeakReference<Activity>(activity);
            return false;
        }
        applyLoadResult(data);
        // A request already in flight counts as allowed.
        if (adShown) {
            return true;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            return false;
        }
        // If hasCachedAd also confirms a cached ad, no load is allowed. Otherwise the mismatch is
        // only logged and the checks continue.
        if (AdManager.getInstance().tryShowCached(adKey, frequencyController.getStatisticBuilder())) {
            if (AdManager.getInstance().hasCachedAd(adKey)) {
                frequencyController.getStatisticBuilder().addFail("load_has_ad").statistic(SceneStatistics.FAIL);
                return false;
            } else {
                frequencyController.getStatisticBuilder().addFail("has_ad_but_not_loaded").statistic(SceneStatistics.FAIL);
            }
        }
        if (!AdRateHelper.isAllowed(loadRate)) {
            frequencyController.getStatisticBuilder().addFail("load_rate").statistic(SceneStatistics.FAIL);
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = ShowRecord.getTime(pageKey);
        // e.g. a last show 10000 ms ago with intervalMillis 30000 gives 10000 < 30000, which is a
        // refusal.
        long timeDifference = currentTimeMillis - timestamp;
        if (timeDifference < intervalMillis) {
            frequencyController.getStatisticBuilder().addFail("time_interval").statistic(SceneStatistics.FAIL);
            return false;
        }
        // Stops once the controller's show count reaches loadLimit.
        if (frequencyController.getShowCountValue() >= loadLimit) {
            frequencyController.getStatisticBuilder().addFail("load_ad_max").statistic(SceneStatistics.FAIL);
            return false;
        }
        return true;
    }

    public void setPageKey(String key) {
        // Records a show under the given key on the frequency controller; pageKey itself is left
        // unchanged.
        frequencyController.recordShow(key);
    }

    /**
     * Overwrites all five limits from one configuration object.
     */
    public final void applyLoadResult(AdLoaderHelper.AdFailHelper data) {
        loadLimit = data.loadLimit();
        loadRate = data.loadRate();
        viewId = data.viewId();
        intervalMillis = data.intervalMillis();
        maxPerDay = data.maxPerDay();
    }


    /**
     * Returns false only when canLoadAd refuses; the interval branch and the started-load branch
     * both return true.
     */
    public boolean showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = ShowRecord.getTime(pageKey);
        long timeDifference = currentTimeMillis - timestamp;
        if (timeDifference < intervalMillis) {
            frequencyController.getStatisticBuilder().addFail("time_interval").statistic(SceneStatistics.FAIL);
            return true;
        }
        if (canLoadAd(activity)) {
            frequencyController.schedule(adKey);
            adShown = true;
            // The show time is stamped before the ad arrives, so a second showAd within
            // intervalMillis is refused.
            ShowRecord.putTime(pageKey, System.currentTimeMillis(), intervalMillis);
            // Removing first keeps a single timeout queued; runUITask is given 24000 ms.
            ThreadPool.removeUITaskCallbacks(timeoutTask);
            ThreadPool.runUITask(timeoutTask, 24000L);
            // A false result from showAd leaves the request pending and asks for configuration
            // again, so onResult can resume it.
            isCallbackPending = !frequencyController.showAd(activity, DensityUtil.getScreenWidth() - 40);
            if (isCallbackPending) {
                frequencyController.loadStrategy();
            }
            return true;
        }
        return false;
    }

    public void setShowErrorToast(boolean showToast) {
        showErrorToast = showToast;
    }

    /**
     * On refusal adTask is cancelled; while a load is in progress it is kept in adResult.
     */
    public boolean showAdWithCallback(Activity activity, DelayedTask adTask) {
        boolean disabled = AdFrequencyController.isGloballyDisabled();
        boolean isShowSuccessed = false;
        if (disabled) {
            if (adTask != null) {
                adTask.onCancel();
            }
            return false;
        }
        // A show is attempted only past the skip threshold. A cached ad is launched directly;
        // otherwise a load starts and onLoadSuccess finishes the flow.
        if (isDailyLimitReached()) {
            if (AdManager.getInstance().tryShowCached(adKey, frequencyController.getStatisticBuilder())) {
                isShowSuccessed = tryShowAd(activity, adTask);
            } else {
                isShowSuccessed = showAd(activity);
                if (isShowSuccessed) {
                    activityRef = new WeakReference<Activity>(activity);
                    isPlaying = true;
                    adResult = adTask;
                    if (showErrorToast) {
                        ToastUtils.show("视频正在加载，请稍候");
                    }
                } else {
                    if (activityRef != null) {
                        activityRef.clear();
                    }
                    isPlaying = false;
                    adResult = null;
                }
            }
        } else {
            // A request below the threshold only raises the counter; isShowSuccessed stays false,
            // so adTask is cancelled below.
            incresSuccessCount();
            frequencyController.getStatisticBuilder().addFail("show_interval").statistic(SceneStatistics.FAIL);
        }
        if (!isShowSuccessed && adTask != null) {
            adTask.onCancel();
        }
        if (!isShowSuccessed && showErrorToast) {
            ToastUtils.show("视频加载失败");
        }
        return isShowSuccessed;
    }


    /**
     * Each gate can only clear isShowExist, and each gate that blocks records its own fail
     * statistic, so one call may log several reasons.
     */
    public boolean tryShowAd(Activity activity, DelayedTask adTask) {
        if (AdFrequencyController.isGloballyDisabled()) {
            if (adTask != null) {
                adTask.onCancel();
            }
            return false;
        }
        frequencyController.getStatisticBuilder().statistic(SceneStatistics.SHOW_REQUEST);
        boolean isShowExist = false;
        if (isDailyLimitReached()) {
            isShowExist = true;
        } else {
            incresSuccessCount();
            frequencyController.getStatisticBuilder().addFail("show_interval").statistic(SceneStatistics.FAIL);
        }
        if (activity == null) {
            frequencyController.getStatisticBuilder().addFail("activity_null").statistic(SceneStatistics.FAIL);
            isShowExist = false;
        }
        if (!AdManager.getInstance().tryShowCached(adKey, frequencyController.getStatisticBuilder())) {
            frequencyController.getStatisticBuilder().addFail("show_no_ad").statistic(SceneStatistics.FAIL);
            isShowExist = false;
        }
        // With showIntervalSeconds 1, a show 600 ms after the controller's last one is refused.
        if (isShowExist && System.currentTimeMillis() - frequencyController.getLastShowTime() < (showIntervalSeconds * 1000L)) {
            if (isShowExist) {
                frequencyController.getStatisticBuilder().addFail("show_interval").statistic(SceneStatistics.FAIL);
            }
            isShowExist = false;
        }
        Object obj = AdManager.getInstance().getAdId(adKey);
        if (isShowExist) {
            if (obj == null) {
                if (isShowExist) {
                    frequencyController.getStatisticBuilder().addFail("show_ad_null").statistic(SceneStatistics.FAIL);
                }
                isShowExist = false;
            }
        }


        // Starts Nasa through the launcher with adKey, viewId as request code and the full-screen
        // layout. tryStart decides success, and the SHOW statistic is sent either way.
        if (isShowExist) {
            adResult = adTask;
            SceneIntents.Launcher launcher = new SceneIntents.Launcher(activity, Nasa.class);
            launcher.setStringValue(adKey);
            launcher.setRequestCode(viewId);
            launcher.setLayoutRes(R.layout.commercialize_ad_full_screen);
            // Screen width less 40 is converted by toPx, multiplied by 0.5625 and truncated; e.g.
            // a toPx result of 640 gives 360.
            launcher.setFlagsValue((int) (DensityUtil.toPx(DensityUtil.getScreenWidth() - 40) * 0.5625));
            launcher.setFlag(true);
            launcher.setStatistic(frequencyController.getStatisticBuilder());
            isShowExist = launcher.tryStart(obj);
            frequencyController.getStatisticBuilder().addSdkName(AdManager.getInstance().getSdkName(obj)).addUnitId(AdManager.getInstance().getUnitId(obj)).statistic(SceneStatistics.SHOW);
            if (isShowExist) {
                // A launched ad resets the skip counter, so the next show again needs maxPerDay
                // refused requests.
                resetSuccessCount();
            }
        }
        if (!isShowExist && adTask != null) {
            adTask.onCancel();
        }
        return isShowExist;
    }

    @Override
    public void release() {
        if (activityRef != null) {
            activityRef.clear();
        }
        isPlaying = false;
        adResult = null;
        super.release();
    }

    public void setListener(AdFrequencyController.AdCallback listener) {
        this.listener = listener;
    }

    /**
     * When false, a load that finishes after showAdWithCallback is not shown automatically.
     */
    public boolean autoShow = true;
    public BaseAdAdapter.Listener loadListener;

    /** The screen this ad reports to, when it takes the ad's calls. */
    public AdCallback getCallback() {
        // viewRef belongs to the base presenter; an attached view that is not an AdCallback yields
        // null.
        Object view = viewRef != null ? viewRef.get() : null;
        return view instanceof AdCallback ? (AdCallback) view : null;
    }

    public void setAdCallback(AdCallback callback) {
        attachView(callback);
    }

    public void setLoadListener(BaseAdAdapter.Listener listener) {
        this.loadListener = listener;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public boolean show(Activity activity, DelayedTask task) {
        return showAdWithCallback(activity, task);
    }

    public boolean canShow(Activity activity) {
        return canLoadAd(activity);
    }

    public AdLoaderHelper.AdFailHelper getAdCallback() {
        return getLoadResult();
    }

    /** Waiting for the ad configuration or the ad itself. */
    public boolean isLoading() {
        return isCallbackPending;
    }

    public boolean isAdReady() {
        // Requires both a key from a completed load and an ad AdManager still holds for it.
        return adKey != null && AdManager.getInstance().hasCachedAd(adKey);
    }

    public void load(Activity activity) {
        // isCallbackPending is not set here, so the onResult that follows will not show anything.
        activityRef = new WeakReference<Activity>(activity);
        frequencyController.loadStrategy();
    }

    public void registerListener(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    public AdLoaderHelper.AdState getAdState() {
        // A method reference, so each query reads the current state.
        return this::isAdReady;
    }

    /** The ad of this slot; loadAd asks for its configuration and answers whether it is known. */
    public AdLoaderHelper.AdRecord getLoadedAd() {
        return () -> {
            frequencyController.loadStrategy();
            return !isLoadResultNull();
        };
    }

    public void destroy() {
        // Unlike resetState, this keeps the listener.
        release();
    }
}
