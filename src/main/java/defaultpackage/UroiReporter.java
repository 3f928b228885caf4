package defaultpackage;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

/**
 * 单例模式统计上报工具类
 */


public class UroiReporter {

    public static class InstanceHolder {
        public static UroiReporter instance = new UroiReporter();

        public static UroiReporter getInstance() {
            return instance;
        }
    }

    public boolean started = false;

    public static UroiReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    public UroiReporter() {
    }

    public void reportOnce(Context context, String appKey, String wPrice) {
        //避免多次初始化
        if (started) return;
        started = true;
        recordEvent(context, appKey, wPrice);
        saveAndUpload(context, appKey);
    }

    public void reportOperate(String sessionId, UROIAdEnum.Operate operate, String mwId) {
        if (!started) return;
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(mwId)) return;
        UROIAdEnum.UnionType unionType = UROIAdEnum.UnionType.unknown_price;
        String requestId = StringLookup.decode("");
        RemoteConfigCache.ConfigEntry entry = RemoteConfigCache.getInstance().getEntry(sessionId);
        if(null != entry) {
            unionType = parseUnionType(entry.getLabel());
            requestId = String.valueOf(entry.getScore());
        }
        reportOperateDetail(sessionId, operate, mwId, unionType, requestId);
    }

    public final void recordEvent(Context context, String appKey, String realPrice){
        ReportEvent event = new ReportEvent(appKey, realPrice);
        EventRecorder.record(context.getApplicationContext(), event);
    }

    public final void saveAndUpload(Context context, String appKey) {
        UroiStatsSdk.init(context.getApplicationContext(), appKey);
        UroiStatsSdk.setDebugMode(Logger.isDebug());
    }

    /**
     * 统计广告中间件的广告展示点击事件
     *
     * @param state     广告statu，点击，展示
     * @param requestId 广告的price
     */
    public void reportOperateDetail(String sessionId, UROIAdEnum.Operate state, String mwId,
                                     UROIAdEnum.UnionType unionType, String requestId) {
        if (!started) return;
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(mwId)) return;
        String adId = AdIdBuilder.build();
        UROIAdEnum.ADN adn = parseAdNetwork(mwId); // bytedance_pangle, gdt, other
        UROIAdEnum.Operate operate = state;
        String adType = resolveChannelName(mwId);
        UROIAdEnum.Channel channel = UROIAdEnum.Channel.app_store;
        String extra = AdManager.getInstance().getExtra();
        String referId = AdManager.getInstance().getReferId();
        if (TextUtils.equals(referId, StringLookup.decode(""))) {
            channel = UROIAdEnum.Channel.gdt;
        } else if (TextUtils.equals(referId, StringLookup.decode(""))) {
            channel = UROIAdEnum.Channel.bytedance_pangle;
        } else if (!TextUtils.isEmpty(referId)) {
            channel = UROIAdEnum.Channel.other;
        } else if (TextUtils.equals(extra, StringLookup.decode("")) && TextUtils.isEmpty(referId)) {
            channel = UROIAdEnum.Channel.other;
        }

        sendReport(adId, sessionId, operate, adn, unionType, requestId, channel, extra, adType);
    }


    public void sendReport(String adId, String sessionId, UROIAdEnum.Operate operate, UROIAdEnum.ADN adn,
                           UROIAdEnum.UnionType unionType, String requestId,
                           UROIAdEnum.Channel channel, String extra, String adType) {
        if (AdManager.config.isLogEnabled() || Logger.isDebug()) {
            AdLogger.debug(StringLookup.decode(""),
                    StringLookup.decode("") + adId + StringLookup.decode("") + sessionId + StringLookup.decode("")
                            + operate.name() + StringLookup.decode("") + adn.name() + StringLookup.decode("") + unionType + StringLookup.decode("")
                            + requestId + StringLookup.decode("") + channel.name() + StringLookup.decode("") + extra + StringLookup.decode("") + adType);
        }
        AdStatsParams.Builder builder = new AdStatsParams.Builder();
        builder.setAdId(adId);
        builder.setSessionId(sessionId);
        builder.setOperate(operate); // 广告操作事件类型
        builder.setAdn(adn); // bytedance_pangle, gdt, other
        builder.setUnionType(unionType); // 保底，瀑布流+保底，无报价（保底），竞价
        builder.setRequestId(requestId); // 广告价格
        builder.setChannel(channel); // 广告渠道
        builder.setExtra(extra);
        builder.setAdType(adType);
        UroiStatsSdk.trackAdEvent(builder.build());
    }

    public static UROIAdEnum.ADN parseAdNetwork(String mwId) {
        if (mwId.contains(StringLookup.decode(""))) {
            return UROIAdEnum.ADN.gdt;
        } else if (mwId.contains(StringLookup.decode(""))) {
            return UROIAdEnum.ADN.bytedance_pangle;
        }
        return UROIAdEnum.ADN.other;
    }

    public static UROIAdEnum.UnionType parseUnionType(String label) {
        UROIAdEnum.UnionType unionType = UROIAdEnum.UnionType.unknown_price;
        if (TextUtils.equals(label, StringLookup.decode("")))
            unionType = UROIAdEnum.UnionType.bidding;
        else if (TextUtils.equals(label, StringLookup.decode("")))
            unionType = UROIAdEnum.UnionType.waterfall_floor;
        else if (TextUtils.equals(label, StringLookup.decode("")))
            unionType = UROIAdEnum.UnionType.waterfall_target;
        else if (TextUtils.equals(label, StringLookup.decode("")))
            unionType = UROIAdEnum.UnionType.weekly_avg_cpm;
        return unionType;
    }

    public static String resolveChannelName(String mwId) {
        if (mwId.contains(StringLookup.decode(""))) return StringLookup.decode("");
        if (mwId.contains(StringLookup.decode(""))) return StringLookup.decode("");
        if (mwId.contains(StringLookup.decode(""))) return StringLookup.decode("");
        if (mwId.contains(StringLookup.decode(""))) return StringLookup.decode("");
        if (mwId.contains(StringLookup.decode(""))) return StringLookup.decode("");
        if (mwId.contains(StringLookup.decode(""))) return StringLookup.decode("");
        if (mwId.contains(StringLookup.decode(""))) return StringLookup.decode("");
        if (mwId.contains(StringLookup.decode("")))
            return StringLookup.decode("");
        else
            return StringLookup.decode("");
    }

}
