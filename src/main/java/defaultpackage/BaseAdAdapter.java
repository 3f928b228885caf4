package defaultpackage;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.zentetec.common.behavior.metrics.SampleRecord;
import com.zentetec.common.util.SceneStatistics;

public abstract class BaseAdAdapter implements AdConfigurable {

    public Listener listener;
    public SceneStatistics.AdStatisticBuilder statisticBuilder;
    public String adSceneTag;
    public double bidPrice;
    public double revenue;
    public String unitId;
    public SampleRecord impressionEvent;
    public String adPosition;
    public boolean shown;
    public long showStartTime;
    public String replaceMode = "";
    public boolean closed;
    public String customTag;
    /**
     * 二级单元id
     */
    public String childUnitId = "";

    public long clickTime;
    public long loadTime;

    public boolean cacheable;

    public String getSdkName() {
        return getClass().getSimpleName();
    }

    public String getAdKey() {
        return unitId;
    }

    public void setRewarded(boolean cache) {
        this.cacheable = cache;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    public void setScene(String scene) {
        this.adPosition = scene;
    }


    public void show() {
        if (shown) {
            return;
        }
        AdManager.getInstance().setShown(true);
        showStartTime = System.currentTimeMillis();
        shown = true;
        if (listener != null) {
            listener.onAdShow(getSdkName(), unitId);
        }
        String entry = StringDecoder.decode("");
        String serviceFunEntry = StringDecoder.decode("");
        if (statisticBuilder != null) {
            statisticBuilder.addChildUnitId(childUnitId).addActionType(String.valueOf(getFloor()));
            statisticBuilder.newInstance(statisticBuilder).addShowCount().addRealCPM(String.valueOf(revenue)).statistic(StringDecoder.decode(""));
            entry = statisticBuilder.serviceAdScene;
            serviceFunEntry = statisticBuilder.serviceFunEntry;
        }
        if (revenue > 1e-06) {
            bidPrice = revenue;
        }
        String label = null;
        if (this instanceof Labelled) {
            label = ((Labelled) this).getLabel();
        }
        if (getSdkName().startsWith(StringDecoder.decode(""))) {
            String sdkName = getSdkName();
            if (!TextUtils.isEmpty(replaceMode)) {
                if (TextUtils.equals(replaceMode, StringDecoder.decode(""))) {
                    sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (TextUtils.equals(replaceMode, StringDecoder.decode(""))) {
                    sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (TextUtils.equals(replaceMode, StringDecoder.decode(""))) {
                    sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (TextUtils.equals(replaceMode, StringDecoder.decode(""))) {
                    sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (TextUtils.equals(replaceMode, StringDecoder.decode(""))) {
                    sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    if (!TextUtils.isEmpty(customTag)) {
                        sdkName = sdkName.replace(StringDecoder.decode(""), customTag + StringDecoder.decode(""));
                    }
                }
            }
            PageTracker.getInstance()
                    .onShow(entry, sdkName, childUnitId, getFloor(), adPosition, adSceneTag, bidPrice,
                            label);
        } else {
            PageTracker.getInstance()
                    .onShow(entry, getSdkName(), unitId, getFloor(), adPosition, adSceneTag, bidPrice,
                            label);
        }
        if (revenue > 1e-06) {
            UroiReporter.getInstance()
                    .reportOperateDetail(unitId, UROIAdEnum.Operate.ad_show, getSdkName(),
                            UROIAdEnum.UnionType.waterfall_floor, String.valueOf(revenue * 100000));
        } else {
            UroiReporter.getInstance()
                    .reportOperate(unitId, UROIAdEnum.Operate.ad_show, getSdkName());
        }
        impressionEvent = new SampleRecord(bidPrice, showStartTime);
        // 更新 广告 show
        FrequencyLimiter.getInstance().addRecord(impressionEvent);
        BehaviorLimiter.getInstance().addRecord(impressionEvent);
        PageTracker.getInstance().onShowCompleted();
        PlayTimeTracker.getInstance().update(true, bidPrice, adPosition, false);
        UsageTracker.getInstance().update(true, bidPrice, adPosition, false);
        UsageMonitor.getInstance().update(true, bidPrice, adPosition, false);
        UsageTracker2.getInstance().update(true, bidPrice, adPosition, false);
        PopupManager.getInstance().update(true, bidPrice, adPosition, false);
        Preferences.getInstance().addRevenue(bidPrice);
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                NumberFormatter.format(bidPrice / 1000.0));
        if (statisticBuilder != null) {
            AdCallback.getInstance().onShow(statisticBuilder.addShowCount());
        }
    }

    public void release() {
        this.listener = null;
        AdCallback.getInstance().onRelease(statisticBuilder);
    }

    public int getFloor() {
        return -1;
    }

    @Override
    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    @Override
    public void setAdSceneTag(String adSceneTag) {
        this.adSceneTag = adSceneTag;
    }

    public void setStatisticBuilder(SceneStatistics.AdStatisticBuilder statisticBuilder) {
        this.statisticBuilder = statisticBuilder;
    }

    public void bindView(String unitId, long loadTime, ViewGroup viewGroup) {
        this.unitId = unitId;
        String entry = StringDecoder.decode("");
        String serviceFunEntry = StringDecoder.decode("");
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName()).addUnitId(unitId).statistic(StringDecoder.decode(""));
            entry = statisticBuilder.serviceAdScene;
            serviceFunEntry = statisticBuilder.serviceFunEntry;
            this.loadTime = System.currentTimeMillis();
        }
        PageTracker.getInstance().onBind(entry, getSdkName(), unitId, adPosition, adSceneTag);
        Preferences.getInstance().onAdBind();
    }

    @Override
    public void onStateChanged(String running) {
    }

    public void click() {
        if (impressionEvent != null) {
            FrequencyLimiter.getInstance().addTimestamp(impressionEvent, System.currentTimeMillis());
            BehaviorLimiter.getInstance().appendTimestamp(impressionEvent, System.currentTimeMillis());
        }
        if (closed) {
            return;
        }
        closed = true;
        if (listener != null) {
            listener.onAdClick(getSdkName(), unitId);
        }
        String entry = StringDecoder.decode("");
        String serviceFunEntry = StringDecoder.decode("");
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName())
                    .addUnitId(unitId).addActionType(String.valueOf(getFloor()))
                    .statistic(StringDecoder.decode(""));
            entry = statisticBuilder.serviceAdScene;
            serviceFunEntry = statisticBuilder.serviceFunEntry;
        }
        String label = null;
        if (this instanceof Labelled) {
            label = ((Labelled) this).getLabel();
        }
        if (getSdkName().startsWith(StringDecoder.decode(""))) {
            String sdkName = getSdkName();
            if (!TextUtils.isEmpty(replaceMode)) {
                if (TextUtils.equals(replaceMode, StringDecoder.decode(""))) {
                    sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (TextUtils.equals(replaceMode, StringDecoder.decode(""))) {
                    sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (TextUtils.equals(replaceMode, StringDecoder.decode(""))) {
                    sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (TextUtils.equals(replaceMode, StringDecoder.decode(""))) {
                    sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (TextUtils.equals(replaceMode, StringDecoder.decode(""))) {
                    sdkName = sdkName.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    if (!TextUtils.isEmpty(customTag)) {
                        sdkName = sdkName.replace(StringDecoder.decode(""), customTag + StringDecoder.decode(""));
                    }
                }
            }
            PageTracker.getInstance().onClick(entry, sdkName, childUnitId, getFloor(), adPosition,
                    adSceneTag, label);
        } else {
            PageTracker.getInstance().onClick(entry, getSdkName(), unitId, getFloor(), adPosition,
                    adSceneTag, label);
        }
        if (revenue > 1e-06) {
            UroiReporter.getInstance()
                    .reportOperateDetail(unitId, UROIAdEnum.Operate.ad_click, getSdkName(),
                            UROIAdEnum.UnionType.waterfall_floor, String.valueOf(revenue * 100000));
        } else {
            UroiReporter.getInstance()
                    .reportOperate(unitId, UROIAdEnum.Operate.ad_click, getSdkName());
        }
    }

    public void dismiss() {
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName()).addUnitId(unitId).statistic(StringDecoder.decode(""));
        }
        if (listener != null) {
            listener.onAdDismiss();
        }
        AdManager.getInstance().setShown(false);
    }

    public void reportFailure() {
        String entry = StringDecoder.decode("");
        String serviceFunEntry = StringDecoder.decode("");
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName()).addUnitId(unitId).statistic(StringDecoder.decode(""));
            entry = statisticBuilder.serviceAdScene;
            serviceFunEntry = statisticBuilder.serviceFunEntry;
        }
        PageTracker.getInstance()
                .onFailure(entry, getSdkName(), unitId, getFloor(), adPosition, adSceneTag);
    }

    /**
     * 智能调度控制
     */
    public boolean isShowAllowed() {
        if (ScheduleConfig.INSTANCE.isShowAllowed()) {
            String value = ScheduleConfig.INSTANCE
                    .getStrategy(getSdkName());
            if (TextUtils.equals(value, StringDecoder.decode(""))) {
                return false;
            } else if (TextUtils.equals(value, StringDecoder.decode(""))) {

            }
        }
        return true;
    }

    public interface Listener {

        default void onAdError() {
        }

        default void onAdClose() {
        }

        default void onAdClick(String sdkName, String unitId) {
        }

        default void onAdDismiss() {
        }

        default void onAdShow(String sdkName, String unitId) {
        }

        default void onAdReady(String unitId) {
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void reportDetail() {
        if (statisticBuilder != null) {
            statisticBuilder.statistic(StringDecoder.decode(""));
        }
    }

    public void reportLoad() {
        String entry = StringDecoder.decode("");
        String serviceFunEntry = StringDecoder.decode("");
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName()).addUnitId(unitId).statistic(StringDecoder.decode(""));
            entry = statisticBuilder.serviceAdScene;
            serviceFunEntry = statisticBuilder.serviceFunEntry;
        }

        PageTracker.getInstance().onLoad(entry, getSdkName(), unitId, getFloor(), adPosition,
                adSceneTag);
    }

    /**
     * 广告关闭
     */
    public void reportDuration() {
        String entry = StringDecoder.decode("");
        String serviceFunEntry = StringDecoder.decode("");
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(getSdkName())
                    .addUnitId(unitId)
                    .addRealCPM(String.valueOf(revenue))
                    .statistic(StringDecoder.decode(""));

            statisticBuilder.statistic(StringDecoder.decode(""));
            entry = statisticBuilder.serviceAdScene;
            serviceFunEntry = statisticBuilder.serviceFunEntry;
            clickTime = System.currentTimeMillis();
            String timeTag = DurationFormatter.format(clickTime - loadTime);
            if (!TextUtils.isEmpty(timeTag)) {
                statisticBuilder.newInstance(statisticBuilder)
                        .addKeyValue(StringDecoder.decode(""), timeTag)
                        .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                        .statistic(StringDecoder.decode(""));
            }
        }
        PageTracker.getInstance().onClose(entry, getSdkName(), unitId, getFloor(), adPosition,
                adSceneTag);
        if (listener != null) {
            listener.onAdClose();
        }
    }

    public void reportError(String error, String errorMsg) {
        if (statisticBuilder != null) {
            statisticBuilder
                    .addSdkName(getSdkName())
                    .addError(error).addErrorCode(errorMsg)
                    .addUnitId(unitId)
                    .addSdkName(getSdkName()).statistic(StringDecoder.decode(""));
        }
        if (listener != null) {
            listener.onAdError();
        }
    }
}
