package defaultpackage;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.zentetec.common.behavior.metrics.SampleRecord;
import com.zentetec.common.behavior.metrics.TimedKey;
import com.zentetec.common.util.SceneStatistics;
import com.zentetec.common.utils.thread.ThreadPool;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AbstractAdController implements AdConfigurable {
    public boolean impressionReported;
    public boolean closeReported;
    public String sceneId;
    public AdLoadListener2 listener;
    public String adType;
    public String pageType;
    public String adUnitId;
    public Object adObject;
    public int state;
    public boolean loaded;
    public boolean requested;
    public boolean showing;
    public boolean reserved;
    public Timer delayTimer;
    public long delayMillis;
    public boolean isClosed;
    public double price;
    public double maxPrice;
    public String adSource;
    public boolean defaultValid;
    public String suffix;
    public String childUnitId;
    public long requestTime;
    public boolean debug;
    public SampleRecord showRecord;

    public static final String logTag = StringLookup.lookup("");

    public SceneStatistics.AdStatisticBuilder statisticBuilder;

    public long loadStartTime;
    public long loadEndTime;
    public long showStartTime;

    public AbstractAdController() {
        showing = true;
        maxPrice = 0;
        price = 0;
        adSource = "";
        childUnitId = "";
        defaultValid = true;
        requestTime = 0;
        delayMillis = 60 * 1_000;
        loaded = false;
        requested = false;
        impressionReported = false;
        closeReported = false;
        isClosed = false;
        reserved = false;
        debug = ChannelProvider.isInternal() || Preferences.store.isEnabled();
    }

    public AdWrapper wrapper;
    public String adKey;
    public String pageKey;
    public String slotId;
    public String adTarget;

    public String getSdkName() {
        return getClass().getSimpleName();
    }

    public int getAdType() {
        return getInteractionType();
    }

    public String getAdKey() {
        if (adTarget != null) return adTarget;
        if (adKey != null) return adKey;
        if (adUnitId != null) return adUnitId;
        // Several loaders' SDK names are hidden strings that read empty; the class keeps their keys apart.
        return TextUtils.isEmpty(getSdkName()) ? getClass().getSimpleName() : getSdkName();
    }

    public String getTitle() {
        return getLabel();
    }

    public String getLabel() {
        return adSource == null ? "" : adSource;
    }

    public boolean isLoaded() {
        return adObject != null && status == STATUS_READY;
    }

    public boolean cacheable;

    public void setRewarded(boolean cache) {
        this.cacheable = cache;
    }

    public boolean isTimedOut() {
        return requestTime > 0 && System.currentTimeMillis() - requestTime > getExpiryMillis();
    }

    public void setAdKey(AdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setAdTarget(String adTarget) {
        this.adTarget = adTarget;
    }

    public void setPageName(SceneStatistics.AdStatisticBuilder builder) {
        setStatisticBuilder(builder);
    }

    public android.view.View getAdView() {
        return null;
    }

    public void stop() {
        cancelTimer();
        showing = false;
    }

    public int getInteractionType() {
        return 0;
    }

    public String getAdTypeName() {
        return adType;
    }

    public String getAdName() {
        return getSdkName();
    }

    public String getSourceName() {
        return getSdkName();
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public void loadAd() {
        load(adUnitId);
    }

    public android.view.View createView() {
        return getAdView();
    }

    public android.view.View getSplashView2() {
        return getAdView();
    }

    /** Shows the loaded ad; each SDK subclass overrides one of this chain, and its callbacks report the show. */
    public void show(android.app.Activity activity) {
        showAd(activity);
    }

    public void showAd(android.app.Activity activity) {
        showRewardVideoAd2(activity);
    }

    public void showRewardVideoAd2(android.app.Activity activity) {
        onComplete();
    }

    public void destroy() {
        reset();
    }

    public boolean isLoadTimeout() {
        return checkExpired();
    }

    public void onComplete() {
    }

    public abstract void bindAdObject(Object adObject);

    public final void onLoadFinished() {
        final Object adObj = this.adObject;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                AbstractAdController.this.onLoaded(adObj);
                AbstractAdController.this.markFailed();
            }
        });
    }


    public void onLoaded(Object adOb) {
        if (this.debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
        }
    }

    public void recordDuration(long showStartTime, long showEndTime) {
        if (this.showing) {
            TimedKey key = new TimedKey(showStartTime, showEndTime);
            FrequencyLimiter.getInstance().addLog(key);
            BehaviorLimiter.getInstance().addEvent(key);
        }
    }

    public void onEvent(String eventName) {
    }

    public static String getTimeBucket(long value) {
        return value >= 0 ? (value < 500 ? StringLookup.lookup("") :
         (value < 1_000 ? StringLookup.lookup("") : (value < 2_000 ? StringLookup.lookup("") :
          (value < 5000 ? StringLookup.lookup("") : (value < 10_000 ? StringLookup.lookup("") :
           (value < 20_000 ? StringLookup.lookup("") : StringLookup.lookup(""))))))) : null;
    }

    public int reqBiddingType = -1;

    public int getActionType() {
        return reqBiddingType;
    }

    public int getBehaviorCode() {
        return 0;
    }

    public int status;

    @Override
    public double getPrice() {
        return maxPrice;
    }

    public synchronized void show() {
        if (loaded) {
            if (this.debug) {
                AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
            }
        } else {
            showStartTime = System.currentTimeMillis();
            if (this.debug) {
                AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
            }


            reportAction(adUnitId, StringLookup.lookup(""));
            status = STATUS_SHOW_SUCCESS;

            String serviceAdScene = StringLookup.lookup("");
            String serviceFunEntryId = StringLookup.lookup("");

            if (statisticBuilder != null) {
                statisticBuilder
                        .addChildUnitId(childUnitId)
                        .addActionType(String.valueOf(getActionType()));

                SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                        .addShowCount()
                        .addShowCountReward()
                 .addRealCPM(String.valueOf(maxPrice))
                        .statistic(StringLookup.lookup(""));

                serviceAdScene = statisticBuilder.serviceAdScene;
                serviceFunEntryId = statisticBuilder.serviceFunEntry;
                AdStatisticRegistry.getInstance().register(statisticBuilder.addShowCount());
            }

            if (maxPrice > 1e-6) {
                price = maxPrice;
            }

            String label = null;
            if (this instanceof Labelled) {
                label = ((Labelled) this).getLabel();
            }
            if (getSdkName().startsWith(StringLookup.lookup("")))
            {
                String sdkName = getSdkName();
                if (!TextUtils.isEmpty(adSource)) {
                    if (TextUtils.equals(adSource, StringLookup.lookup("")))
                    {
                        sdkName = sdkName.replace(StringLookup.lookup(""), StringLookup.lookup(""));
                    } else if (TextUtils.equals(adSource, StringLookup.lookup("")))
                    {
                        sdkName = sdkName.replace(StringLookup.lookup(""), StringLookup.lookup(""));
                    } else if (TextUtils.equals(adSource, StringLookup.lookup("")))
                    {
                        sdkName = sdkName.replace(StringLookup.lookup(""), StringLookup.lookup(""));
                    } else if (TextUtils.equals(adSource, StringLookup.lookup("")))
                    {
                        sdkName = sdkName.replace(StringLookup.lookup(""), StringLookup.lookup(""));
                    } else if (TextUtils.equals(adSource, StringLookup.lookup("")))
                    {
                        sdkName = sdkName.replace(StringLookup.lookup(""), StringLookup.lookup(""));
                    } else if (!TextUtils.isEmpty(suffix)) {
                        sdkName = sdkName.replace(StringLookup.lookup(""), suffix + StringLookup.lookup(""));
                    }
                }
                TraceLog.write(logTag, sdkName + StringLookup.lookup("") + childUnitId);

                PageTracker.getInstance().reportShow(serviceAdScene, sdkName, childUnitId, getActionType(), sceneId, pageType, price, label);
            } else {
                PageTracker.getInstance().reportShow(serviceAdScene, getSdkName(), adUnitId, getActionType(), sceneId, pageType, price, label);
            }

            if (maxPrice > 1e-6) {
                UroiReporter.getInstance().reportOperateDetail(adUnitId, UROIAdEnum.Operate.ad_show,
                        getSdkName(),
                        UROIAdEnum.UnionType.waterfall_floor,
                        String.valueOf(maxPrice * 100000));

            } else {
                UroiReporter.getInstance().reportOperate(adUnitId, UROIAdEnum.Operate.ad_show,
                        getSdkName());
            }


            AdLogger.log(logTag, StringLookup.lookup("") + price + StringLookup.lookup("") + maxPrice);


            int behaviorCode = getBehaviorCode();

            // these behavior codes leave the ad manager's ready flag untouched
            boolean shouldNotifyAdManager = true;
            switch (behaviorCode) {
                case 114:
                case 105:
                case 135:
                case 153:
                case 145:
                    shouldNotifyAdManager = false;
                    break;
            }

            if (shouldNotifyAdManager) {
                AdManager.getInstance().setReady(true);
            }

            if (showing) {
                showRecord = new SampleRecord(price, showStartTime);
                FrequencyLimiter.getInstance().addRecord(showRecord);
                BehaviorLimiter.getInstance().addRecord(showRecord);
                PageTracker.getInstance().flushUploads();
            }

            boolean useTimerLimit = false;
            switch (behaviorCode) {
                case 113:
                case 104:
                case 130:
                case 144:
                case 152:
                    useTimerLimit = true;
                    break;
            }

            BehaviorReporter.getInstance().recordUsage(shouldNotifyAdManager, price, sceneId, useTimerLimit);
            UsageTracker.getInstance().recordUsage(shouldNotifyAdManager, price, sceneId, useTimerLimit);

            UsageMonitor.getInstance().recordUsage(shouldNotifyAdManager, price, sceneId, useTimerLimit);
            UsageTracker2.getCurrent().recordUsage(shouldNotifyAdManager, price, sceneId, useTimerLimit);
            PopupManager.getInstance().showPopup(shouldNotifyAdManager, price, sceneId, useTimerLimit);
            EventTracker.track(StringLookup.lookup(""), StringLookup.lookup(""), NumberFormatter.format(price / 1000));

             boolean b = false;
            switch (behaviorCode) {
                case 113:
                case 104:
                case 130:
                case 144:
                case 152:
                case 143:
                case 115:
                case 103:
                case 131:
                case 155:
                case 141:
                case 111:
                case 101:
                case 151:
                case 147:
                    b = true;
                    break;
            }
            if (b) {
                RewardPriceRecorder.getInstance().record(price);
            }

            if (listener != null) {
                listener.onShow(this);
            }
            loaded = true;
        }
    }

    public boolean checkExpired() {
        if (adObject == null) {
            if (debug) {
                AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + adType + StringLookup.lookup(""));
            }
            return false;
        } else if (status == STATUS_INVALID || status == STATUS_SHOW_FAILED) {
            if (debug) {
                AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + adType + StringLookup.lookup(""));
            }
            return false;
        }

        boolean expired = System.currentTimeMillis() - requestTime < getExpiryMillis();
        if (debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + adType + StringLookup.lookup("") + expired);
        }
        return expired;
    }

    public boolean isValidForScene() {
        if (Preferences.store.isEnabled()) {
            String config = Preferences.store.get(getSdkName());
            if (TextUtils.equals(config, StringLookup.lookup(""))) {
                return false;
            }
            if (TextUtils.equals(config, StringLookup.lookup(""))) {
                return true;
            }
        }

        return defaultValid;
    }

    private static final int STATUS_FAILED = 2;
    private static final int STATUS_READY = 3;
    private static final int STATUS_SHOW_SUCCESS = 4;
    private static final int STATUS_CLICKED = 5;
    private static final int STATUS_SHOW_FAILED = 6;
    private static final int STATUS_DESTROYED = 7;
    private static final int STATUS_INVALID = 8;

    public void onDestroy() {
        cancelTimer();
        reportError(StringLookup.lookup(""), StringLookup.lookup(""));
        status = STATUS_DESTROYED;
    }

    public void onFinish() {
        if (debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
        }
        reset();
    }

    public void markFailed() {
        if (status == STATUS_SHOW_FAILED || status == STATUS_INVALID) {
            return;
        }
        if (debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
        }
        status = STATUS_SHOW_FAILED;
        if (listener != null) {
            if (isAvailable()) {
                listener.onFailed(this);
            }
        }
        if (statisticBuilder != null) {
            statisticBuilder.addActionType(String.valueOf(getActionType()));
            SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                    .statistic(StringLookup.lookup(""));
        }


        // these behavior codes leave the ad manager's ready flag untouched
        boolean shouldNotifyAdManager = true;
        switch (getBehaviorCode()) {
            case 114:
            case 105:
            case 135:
            case 153:
            case 145:
                shouldNotifyAdManager = false;
                break;
        }

        if (shouldNotifyAdManager) {
            AdManager.getInstance().setReady(false);
        }
    }

    public void reportClose() {
        if (!requested) {
            return;
        }
        if (closeReported) {
            return;
        }
        closeReported = true;
        if (this.debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
        }
        String serviceAdScene = StringLookup.lookup("");
        String serviceFunEntryId = StringLookup.lookup("");
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName()).addUnitId(adUnitId)
                    .statistic(StringLookup.lookup(""));
            serviceAdScene = statisticBuilder.serviceAdScene;
            serviceFunEntryId = statisticBuilder.serviceFunEntry;
        }
        PageTracker.getInstance().reportClick(serviceAdScene, getSdkName(), adUnitId, getActionType(), sceneId, pageType);
        if (listener != null) {
            listener.onClose();
        }
    }

    public final synchronized void cancelTimer() {
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
    }

    public static void cancelTimer(AbstractAdController controller) {
        controller.cancelTimer();
    }


    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isAvailable() {
        return loaded || reserved;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public final void reset() {
        AdStatisticRegistry.getInstance().unregister(statisticBuilder);
        final Object adObj = this.adObject;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AbstractAdController.this.bindAdObject(adObj);
                } catch (Exception e) {
                    if (AbstractAdController.this.debug) {
                        AdLogger.logError(StringLookup.lookup(""), StringLookup.lookup("") + e.toString());
                    }
                }
            }
        });
        status = STATUS_INVALID;
        listener = null;
        adUnitId = null;
        sceneId = null;
        adObject = null;
        loaded = false;
        reserved = false;
        impressionReported = false;
        isClosed = false;
        closeReported = false;
        requested = false;
        requestTime = 0;
        cancelTimer();
    }

    public void onShowComplete() {
        if (showing) {
            if (showRecord != null) {
                FrequencyLimiter.getInstance().addTimestamp(showRecord, System.currentTimeMillis());
                BehaviorLimiter.getInstance().appendTimestamp(showRecord, System.currentTimeMillis());
            }
        }
        if (requested) {
            if (this.debug) {
                AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
            }
            return;
        }
        if (this.debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
        }
        reportAction(adUnitId, StringLookup.lookup(""));

        String serviceAdScene = StringLookup.lookup("");
        String serviceFunEntryId = StringLookup.lookup("");
        if (statisticBuilder != null) {
            statisticBuilder.addActionType(String.valueOf(getActionType()));
                    SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder).addShowCount().addShowCountReward()
                    .statistic(StringLookup.lookup(""))
            ;
            serviceAdScene = statisticBuilder.serviceAdScene;
            serviceFunEntryId = statisticBuilder.serviceFunEntry;

            statisticBuilder.getValueByKey(StringLookup.lookup(""));
        }

        String label = null;
        if (this instanceof Labelled) {
            label = ((Labelled) this).getLabel();
        }
        if (getSdkName().startsWith(StringLookup.lookup("")))
        {
            String sdkName = getSdkName();
            if (!TextUtils.isEmpty(adSource)) {
                if (TextUtils.equals(adSource, StringLookup.lookup("")))
                {
                    sdkName = sdkName.replace(StringLookup.lookup(""), StringLookup.lookup(""));
                } else if (TextUtils.equals(adSource, StringLookup.lookup("")))
                {
                    sdkName = sdkName.replace(StringLookup.lookup(""), StringLookup.lookup(""));
                } else if (TextUtils.equals(adSource, StringLookup.lookup("")))
                {
                    sdkName = sdkName.replace(StringLookup.lookup(""), StringLookup.lookup(""));
                } else if (TextUtils.equals(adSource, StringLookup.lookup("")))
                {
                    sdkName = sdkName.replace(StringLookup.lookup(""), StringLookup.lookup(""));
                } else if (TextUtils.equals(adSource, StringLookup.lookup("")))
                {
                    sdkName = sdkName.replace(StringLookup.lookup(""), StringLookup.lookup(""));
                } else if (!TextUtils.isEmpty(suffix)) {
                    sdkName = sdkName.replace(StringLookup.lookup(""), suffix + StringLookup.lookup(""));
                }
            }


            PageTracker.getInstance().reportInstall(serviceAdScene, sdkName, childUnitId, getActionType(), sceneId, pageType, label);
        } else {
            PageTracker.getInstance().reportInstall(serviceAdScene, getSdkName(), adUnitId, getActionType(), sceneId, pageType, label);
        }
        if (maxPrice > 1e-6) {
            UroiReporter.getInstance().reportOperateDetail(adUnitId, UROIAdEnum.Operate.ad_click,
                    getSdkName(),
                    UROIAdEnum.UnionType.waterfall_floor,
                    String.valueOf(maxPrice * 100000));

        } else {
            UroiReporter.getInstance().reportOperate(adUnitId, UROIAdEnum.Operate.ad_click,
                    getSdkName());
        }

        if (!checkExpired()) {
            reportAction(adUnitId, StringLookup.lookup(""));
        }
        status = STATUS_CLICKED;
        if (listener != null) {
            listener.onClick(this);
        }
        requested = true;
    }

    public void onClick() {
        if (!requested) {
            return;
        }
        if (isClosed) {
            return;
        }
        isClosed = true;
        if (this.debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
        }
        if (this.listener != null) {
            this.listener.onFinish();
        }
    }

    public void reportDismiss() {
        if (!requested) {
            return;
        }
        if (impressionReported) {
            return;
        }
        impressionReported = true;

        if (this.debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
        }
        String serviceAdScene = StringLookup.lookup("");
        String serviceFunEntryId = StringLookup.lookup("");
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName()).addUnitId(adUnitId);
            statisticBuilder.statistic(StringLookup.lookup(""));

            serviceAdScene = statisticBuilder.serviceAdScene;
            serviceFunEntryId = statisticBuilder.serviceFunEntry;
        }
        PageTracker.getInstance().reportFill(serviceAdScene, getSdkName(), adUnitId, getActionType(), sceneId, pageType);

        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }

    public void notifyListenerEnd() {
        if (this.listener != null) {
            this.listener.onRendered();
        }
    }

    public void reportRender() {
        if (this.debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
        }
        if (this.listener != null) {
            this.listener.onRenderSuccess();
        }
    }

    public int getStatus() {
        return this.status;
    }

    @Override
    public void load(String adUnitId) {
        if (!isValidForScene()) {
            reportError(StringLookup.lookup(""), StringLookup.lookup(""));
            return;
        }
        if (TextUtils.isEmpty(adUnitId)) {
            reportError(StringLookup.lookup(""), StringLookup.lookup(""));
            return;
        }
        this.status = 1;
        this.adUnitId = adUnitId;
        if (this.debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + (this.adUnitId == null ? StringLookup.lookup("") : this.adUnitId) + StringLookup.lookup("") + this.sceneId);
        }
        loadStartTime = System.currentTimeMillis();

        if (delayMillis > 0) {

            delayTimer = new Timer();
            try {
                delayTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        new DelayedTask(1) {
                            @Override
                            public void run() {
                                AbstractAdController.this.onDestroy();
                            }
                        }.start();
                        AbstractAdController.cancelTimer(AbstractAdController.this);
                    }
                }, delayMillis);
            } catch (Throwable th) {
            }
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    onLoadFinished2();
                    onLoadEnd();
                } catch (Exception e) {
                    reportError(e.toString(), StringLookup.lookup(""));
                    if (debug) {
                        AdLogger.logError(StringLookup.lookup(""), StringLookup.lookup("") + e.toString());
                    }
                }
            }
        });
    }

    public void onLoadFinished2() {
        if (this.debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
        }
        reportAction(adUnitId, StringLookup.lookup(""));
        String serviceAdScene = StringLookup.lookup("");
        String serviceFunEntryId = StringLookup.lookup("");
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName()).addUnitId(adUnitId)
                    .statistic(StringLookup.lookup(""));
            serviceAdScene = statisticBuilder.serviceAdScene;
            serviceFunEntryId = statisticBuilder.serviceFunEntry;
        }
        PageTracker.getInstance().reportRequestStart(serviceAdScene, getSdkName(), adUnitId, sceneId, pageType);
        if (listener != null) {
            listener.onRequest(this);
        }
    }

    public abstract void onLoadEnd();

    public void setAdData(Object ad) {
        onLoad(ad);
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            ThreadPool.runUITask(runnable);
        }
    }


    public void setAdType(String adType) {
        this.adType = adType;
    }


    public void handleVideoComplete() {
        if (this.debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
        }
        reportAction(adUnitId, StringLookup.lookup(""));
        status = 10;
        if (this.listener != null) {
            this.listener.onVideoComplete();
        }
    }

    public void handleSkip() {
        if (this.debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
        }
        reportAction(adUnitId, StringLookup.lookup(""));
        status = 11;
        if (this.listener != null) {
            this.listener.onSkippedVideo();
        }
    }

    public void reportAction(String adUnitId, String action) {
    }

    public void reportError(String error, String errorCode) {

        if (status == STATUS_DESTROYED) {
            reset();
            return;
        }
        cancelTimer();

        if (this.debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + error + StringLookup.lookup("") + this.adUnitId);
        }
        onErrorLog(adUnitId, error);

        if (statisticBuilder != null) {
            SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                    .addError(error)
                    .addErrorCode(errorCode)
                    .addUnitId(adUnitId)
                    .addSdkName(getSdkName())
                    .statistic(StringLookup.lookup(""))
            ;
        }
        status = STATUS_FAILED;
        if (listener != null) {
            listener.onError(this, error);
        }
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }


    @Override
    public void setPrice(double price) {
        this.price = price;
    }

    public void setStatisticBuilder(SceneStatistics.AdStatisticBuilder builder) {
        this.statisticBuilder = builder;
    }


    @Override
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void attachListener(@NonNull AdLoadListener2 listener) {
        this.listener = listener;
    }


    public void setListener(AdLoadListener2 listener) {
        this.listener = listener;
    }

    public void onErrorLog(String code, String errorMsg) {

    }

    public void onLoad(Object adLoadObject) {
        if (status == STATUS_DESTROYED) {
            reset();
            return;
        }
        cancelTimer();

        loaded = false;
        reserved = false;
        impressionReported = false;
        isClosed = false;
        closeReported = false;
        requested = false;
        requestTime = System.currentTimeMillis();
        if (this.debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + adLoadObject.getClass().getName() + "   " + this.adUnitId + StringLookup.lookup("") + maxPrice);
        }
        reportAction(this.adUnitId, StringLookup.lookup(""));
        String serviceAdScene = StringLookup.lookup("");
        String serviceFunEntryId = StringLookup.lookup("");
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName()).addUnitId(adUnitId)
                    .addActionType(String.valueOf(getActionType()))
                    .addRealCPM(String.valueOf(maxPrice))
                    .statistic(StringLookup.lookup(""));
            serviceAdScene = statisticBuilder.serviceAdScene;
            serviceFunEntryId = statisticBuilder.serviceFunEntry;

            loadEndTime = System.currentTimeMillis();
            long duration = loadEndTime - this.loadStartTime;
            String timeBucket = getTimeBucket(duration);
            if (!TextUtils.isEmpty(timeBucket)) {
                SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                        .addKeyValue(StringLookup.lookup(""), timeBucket)
                        .addKeyValue(StringLookup.lookup(""), StringLookup.lookup(""))
                        .statistic(StringLookup.lookup(""));
            }
        }

        PageTracker.getInstance().reportRequest(serviceAdScene, getSdkName(), adUnitId, getActionType(), sceneId, pageType);

        status = STATUS_READY;
        adObject = adLoadObject;
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    public void onAdCallback(boolean b, int code, Bundle bundle, Map map) {
        if (this.debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
        }
        if (listener != null) {
            listener.onAdCallback(getBehaviorCode(), b, code, bundle, map);
        }
    }

    public long getExpiryMillis() {
        return 1000 * 60 * 60;
    }


    public final void trackExposure(final View gestureTouchView, final View sourceView, final List<View> calibrations) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                reportExposure(gestureTouchView, sourceView, calibrations);
            }
        });


    }

    public void reportExposure(View gestureTouchView, View sourceView, List<View> calibrations) {
        if (this.debug) {
            AdLogger.log(logTag, getSdkName() + StringLookup.lookup("") + this.adType + StringLookup.lookup("") + this.adUnitId);
        }
    }
}
