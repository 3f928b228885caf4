package defaultpackage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.common.service.bean.ActiveUploadBean;
import com.zentetec.common.service.bean.BehaviorUploadBean;
import com.zentetec.common.service.bean.ClickUploadBean;
import com.zentetec.common.service.bean.DownloadUploadBean;
import com.zentetec.common.service.bean.FillUploadBean;
import com.zentetec.common.service.bean.InstallUploadBean;
import com.zentetec.common.service.bean.LogicRequestUploadBean;
import com.zentetec.common.service.bean.LtvUploadBean;
import com.zentetec.common.service.bean.PageEventUploadBean;
import com.zentetec.common.service.bean.RequestUploadBean;
import com.zentetec.common.service.bean.ShowUploadBean;
import com.zentetec.common.service.bean.URKLUploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageTracker {

    public boolean inited;
    public Context context;
    public boolean debug;
    public static final String TAG = EncodedStrings.decode("");
    // preference key under which the per-scene counters are stored as JSON
    public static final String COUNT_MAP_KEY = EncodedStrings.decode("");
    public Map<String, String> countMap;
    public long lastHeartbeatTime;
    public static boolean flushOnRequest;
    public int reportedLtv = -1;
    public boolean primaryFlag;
    public double lastEcpm;
    public int lastLtv;
    public boolean secondaryFlag;
    public Long ltvStartTime;
    public long lastActiveUploadTime;

    public PageTracker() {
    }

    public static PageTracker getInstance() {
        return Holder.INSTANCE;
    }

    public double getLastEcpm() {
        return lastEcpm;
    }

    public void reportActiveNow() {
        resetActiveUpload(false);
    }

    public void log(String s) {
        if (debug) {
            Log.e(TAG, s);
        }
    }

    public void logDebug(String s) {
        log(s);
    }

    public Map<String, String> getCountMap() {
        if (countMap == null) {
            String json = PreferenceManager2.getInstance().getString(COUNT_MAP_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                countMap = new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
                }.getType());
            } else {
                countMap = new HashMap<String, String>();
            }
        }
        return countMap;
    }

    public void increaseCount(String adScene, String adType) {
        if (!TextUtils.isEmpty(adScene) && !TextUtils.isEmpty(adType)) {
            getCountMap();
            String key = adScene;
            // these scenes are counted under their three-letter prefix
            if (TextUtils.equals(adScene, EncodedStrings.decode("")) || TextUtils.equals(adScene, EncodedStrings.decode("")) || TextUtils.equals(adScene, EncodedStrings.decode("")) ||
                    TextUtils.equals(adScene, EncodedStrings.decode("")) || TextUtils.equals(adScene, EncodedStrings.decode("")) || TextUtils.equals(adScene, EncodedStrings.decode(""))) {
                key = adScene.substring(0, 3);
            }
            key += EncodedStrings.decode("") + adType;
            String orDefault = countMap.get(key);
            int count = 1;
            if (!TextUtils.isEmpty(orDefault)) {
                try {
                    count += Integer.parseInt(orDefault);
                } catch (Throwable ignore) {
                }
            }
            countMap.put(key, String.valueOf(count));
            PreferenceManager2.getInstance().putString(COUNT_MAP_KEY, new Gson().toJson(countMap));
            AdManager.getInstance().uploadCounts(AdManager.getInstance().getUserId(), AdStateHolder.getInstance().getSessionId(), countMap);
        }
    }

    public void reportInit(Context context, String s, String s1, String s2, boolean b) {
        reportInit(context, s, s1, s2, b, false);
    }

    public void reportInit(Context context, String s, String s1, String s2, boolean b, boolean b1) {
        this.context = context;
        debug = b;
        PreferenceManager2.getInstance().getInt(EncodedStrings.decode(""), 0);
        StatsRecorder.setCampaign(s2);
        StatsRecorder.setAppId(s);
        StatsRecorder.setChannel(s1);
        StatsRecorder.setTestMode(b1);
        AppHolder.getInstance().setContext(context);
        inited = true;
        log(EncodedStrings.decode(""));
    }

    public void uploadLtv() {
        if (TextUtils.isEmpty(AdManager.getInstance().getUserId())) {
            log(EncodedStrings.decode(""));
            return;
        }
        if (!SessionState.getInstance().isNetworkAvailable()) {
            return;
        }

        if (ltvStartTime == null) {
            ltvStartTime = PreferenceManager2.getInstance().getLong(EncodedStrings.decode(""), 0L);
        }
        if (ltvStartTime <= 0) {
            return;
        }
        if (System.currentTimeMillis() - ltvStartTime > 24 * 60 * 60 * 1000) {
            return;
        }

        Double totalMillis = UsageMonitor.getInstance().getTotalMillis();
        if (totalMillis == null) {
            return;
        }
        int ltv = (int) (totalMillis * SessionState.getInstance().getEcpmFactor() / 10.0);
        if (ltv == 0) {
            log(EncodedStrings.decode("") + totalMillis + EncodedStrings.decode("") + SessionState.getInstance().getEcpmFactor());
            return;
        }
        if (lastLtv == ltv) {
            log(EncodedStrings.decode("") + ltv + EncodedStrings.decode("") + totalMillis + EncodedStrings.decode("") + SessionState.getInstance().getEcpmFactor());
            return;
        }
        lastLtv = ltv;

        if (reportedLtv < 0) {
            reportedLtv = PreferenceManager2.getInstance().getInt(EncodedStrings.decode(""), 0);
        }
        LtvUploadBean bean = new LtvUploadBean();
        bean.ltv24h = ltv;
        bean.ltvInc = ltv - reportedLtv;
        if (bean.ltvInc < 0) {
            bean.ltvInc = 0;
        } else if (bean.ltvInc > 0) {
            reportedLtv = ltv;
            PreferenceManager2.getInstance().putInt(EncodedStrings.decode(""), reportedLtv);
        }
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();
        Uploader.getInstance().uploadLtv(bean);
        log(EncodedStrings.decode("") + bean.ltv24h + EncodedStrings.decode("") + totalMillis + EncodedStrings.decode("") + SessionState.getInstance().getEcpmFactor());
    }

    public void heartbeat() {
        if (lastHeartbeatTime <= 0) {
            lastHeartbeatTime = System.currentTimeMillis();
        } else {
            long now = System.currentTimeMillis();
            if (now - lastHeartbeatTime >= 60 * 1000) {
                lastHeartbeatTime = now;
                uploadActive(true);
            }

        }
    }

    public Context getContext() {
        return context;
    }

    public void uploadActive(boolean b) {
        if (!inited) {
            return;
        }
        if (!DateUtil.isToday(lastActiveUploadTime)) {
            lastActiveUploadTime = 0;
        }
        if (System.currentTimeMillis() - lastActiveUploadTime < 60 * 60 * 1000) {
            return;
        }
        if (b || (!TextUtils.isEmpty(StatsRecorder.getSessionId()) && StatsRecorder.isReady())) {
            ActiveUploadBean bean = new ActiveUploadBean();
            StatsRecorder.fillActive(bean);
            new UploadTask<ActiveUploadBean>(EncodedStrings.decode(""), bean).checkAndUpload();
            log(EncodedStrings.decode(""));
            lastActiveUploadTime = System.currentTimeMillis();
        }
    }

    public void reportInstall(String s, String s1, String s2, int i, String s3, String s4) {
        if (!inited) {
            return;
        }

        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return;
        }
        InstallUploadBean bean = new InstallUploadBean();
        bean.adScene = s;
        bean.adSource = CacheSerializer.getAdSource(s1);
        bean.adType = CacheSerializer.getAdType(s1);
        bean.adActionType = i;
        bean.thirdAdId = s3;
        bean.priority = s4;

        // some sources report a fixed ad id built from the app prefix
        if (TextUtils.equals(s1, EncodedStrings.decode("")) || TextUtils.equals(s1, EncodedStrings.decode(""))) {
            bean.adId = StatsRecorder.getAdIdPrefix() + EncodedStrings.decode("") + EncodedStrings.decode("");
        } else if (TextUtils.equals(s1, EncodedStrings.decode("")) || TextUtils.equals(s1, EncodedStrings.decode(""))) {
            bean.adId = StatsRecorder.getAdIdPrefix() + EncodedStrings.decode("") + EncodedStrings.decode("");
        } else
            bean.adId = s2;
        bean.adInstallNum = 1;
        bean.adInstallTime = AdRateHelper.getInstance().getCurrentTime();
        bean.unionsite = AdManager.getInstance().getUnionsite();
        bean.campaign_id = AdManager.getInstance().getCampaignId();
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();
        Uploader.getInstance().reportInstall(bean);
        log(EncodedStrings.decode("") + s + EncodedStrings.decode("") + s1 + EncodedStrings.decode("") + s2);
    }

    public boolean isSecondaryFlag() {
        return secondaryFlag;
    }

    public boolean isPrimaryFlag() {
        return primaryFlag;
    }

    public boolean hasStandardAd() {
        return isPrimaryFlag();
    }

    public boolean hasCollectedAd() {
        return isSecondaryFlag();
    }

    public void refresh() {
        reportActiveNow();
    }

    public void flushUploads() {
        uploadAll();
    }

    public void track(String event, String... params) {
        reportPageEvent(event, params);
    }

    public void trackAdEvent(String ad, String s1, String s2, int i, String s3, String s4, double v) {
        reportShowEcpm(ad, s1, s2, i, s3, s4, v);
    }

    public void onShow(String ad, String s1, String s2, int i, String s3, String s4, double v, String uuid) {
        reportShow(ad, s1, s2, i, s3, s4, v, uuid);
    }

    public void onClick(String ad, String s1, String s2, int i, String s3, String s4, String uuid) {
        reportClick(ad, s1, s2, i, s3, s4, uuid);
    }

    /** An ad view is bound: counted as a logic request of the scene's sdk. */
    public void onBind(String ad, String s1, String s2, String s3, String s4) {
        reportLogicRequest(ad, s1);
    }

    public void reportRequest(String ad, String s1, String s2, int i, String s3, String s4) {
        reportRequest(ad, s1, s2, s3, s4);
    }

    public void reportInstall(String s, String s1, String s2, int i, String s3, String s4, String label) {
        reportInstall(s, s1, s2, i, s3, s4);
    }

    public void reportClick(String ad, String s1, String s2, int i, String s3, String s4) {
        reportClick(ad, s1, s2, i, s3, s4, null);
    }

    public void reportRequestStart(String ad, String s1, String s2, String s3, String s4) {
        reportRequest(ad, s1, s2, s3, s4);
    }

    public void onLoad(String ad, String s1, String s2, int i, String s3, String s4) {
        reportFill(ad, s1, s2, i, s3, s4);
    }

    public void onFailure(String ad, String s1, String s2, int i, String s3, String s4) {
        reportPageEvent("ad_load_fail", "scene", ad, "sdk", s1, "unit", s2, "floor", String.valueOf(i),
                "position", s3, "tag", s4);
    }

    public void onClose(String ad, String s1, String s2, int i, String s3, String s4) {
        reportPageEvent("ad_close", "scene", ad, "sdk", s1, "unit", s2, "floor", String.valueOf(i),
                "position", s3, "tag", s4);
    }

    /** After an ad was shown the lifetime value is reported again. */
    public void onShowCompleted() {
        uploadLtv();
    }

    public void uploadActive(long time) {
        uploadActive(false);
    }

    public void resetActiveUpload(boolean b) {
        StatsRecorder.resetActive();
        uploadActive(b);
    }

    public void reportBehaviorStart(boolean b, boolean b1, double v) {
        if (!inited) {
            log(EncodedStrings.decode(""));
            return;
        }
        this.primaryFlag = b;
        this.secondaryFlag = b1;
        this.lastEcpm = v;
        BehaviorUploadBean bean = new BehaviorUploadBean();
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();
        Uploader.getInstance().uploadBehaviorEnter(bean);
        log(EncodedStrings.decode(""));
        int count = PageCounter.getInstance().getCount();
        reportPageEvent(EncodedStrings.decode(""), EncodedStrings.decode(""), String.valueOf(count));
    }

    public void reportBehaviorPause(boolean b, boolean b1, double v) {
        if (!inited) {
            log(EncodedStrings.decode(""));
            return;
        }
        this.primaryFlag = b;
        this.secondaryFlag = b1;
        this.lastEcpm = v;
        BehaviorUploadBean bean = new BehaviorUploadBean();
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();
        Uploader.getInstance().uploadBehaviorPause(bean);
        log(EncodedStrings.decode(""));
    }

    public void reportBehaviorStop(boolean b, boolean b1, double v) {
        if (!inited) {
            log(EncodedStrings.decode(""));
            return;
        }
        this.primaryFlag = b;
        this.secondaryFlag = b1;
        this.lastEcpm = v;
        BehaviorUploadBean bean = new BehaviorUploadBean();
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();
        Uploader.getInstance().uploadBehaviorStop(bean);
        log(EncodedStrings.decode(""));
    }


    public void reportBehaviorResume(boolean b, boolean b1, double v) {
        if (!inited) {
            log(EncodedStrings.decode(""));
            return;
        }
        this.primaryFlag = b;
        this.secondaryFlag = b1;
        this.lastEcpm = v;

        BehaviorUploadBean bean = new BehaviorUploadBean();
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();
        Uploader.getInstance().uploadBehaviorResume(bean);
        log(EncodedStrings.decode(""));
    }

    public void reportBehaviorAction(boolean b, boolean b1, double v) {
        if (!inited) {
            log(EncodedStrings.decode(""));
            return;
        }
        this.primaryFlag = b;
        this.secondaryFlag = b1;
        this.lastEcpm = v;

        BehaviorUploadBean bean = new BehaviorUploadBean();
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();
        Uploader.getInstance().uploadBehaviorAction(bean);
        log(EncodedStrings.decode(""));
        int count = SessionState.getInstance().getEventCount();
        reportPageEvent(EncodedStrings.decode(""), EncodedStrings.decode(""), String.valueOf(count));
    }

    public void reportBehaviorExit(boolean b, boolean b1, double v) {
        if (!inited) {
            log(EncodedStrings.decode(""));
            return;
        }
        this.primaryFlag = b;
        this.secondaryFlag = b1;
        this.lastEcpm = v;

        BehaviorUploadBean bean = new BehaviorUploadBean();
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();
        Uploader.getInstance().reportBehaviorExit(bean);
        log(EncodedStrings.decode(""));
    }

    public void reportRequest(String ad, String s1, String s2, String s3, String s4) {
        if (!inited) {
            return;
        }

        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return;
        }
        RequestUploadBean bean = new RequestUploadBean();
        bean.adScene = ad;
        bean.adSource = CacheSerializer.getAdSource(s1);
        bean.adType = CacheSerializer.getAdType(s1);
        bean.thirdAdId = s3;
        bean.priority = s4;
        if (TextUtils.equals(s1, EncodedStrings.decode("")) || TextUtils.equals(s1, EncodedStrings.decode(""))) {
            bean.adId = StatsRecorder.getAdIdPrefix() + EncodedStrings.decode("") + EncodedStrings.decode("");
        } else if (TextUtils.equals(s1, EncodedStrings.decode("")) || TextUtils.equals(s1, EncodedStrings.decode(""))) {
            bean.adId = StatsRecorder.getAdIdPrefix() + EncodedStrings.decode("") + EncodedStrings.decode("");
        } else
            bean.adId = s2;
        bean.adReqNum = 1;
        bean.adReqTime = AdRateHelper.getInstance().getCurrentTime();
        bean.unionsite = AdManager.getInstance().getUnionsite();
        bean.campaign_id = AdManager.getInstance().getCampaignId();
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();
        Uploader.getInstance().reportRequest(bean);
        log(EncodedStrings.decode("") + ad + EncodedStrings.decode("") + s1 + EncodedStrings.decode("") + s2);
        if (flushOnRequest) {
            if (TextUtils.equals(bean.adType, EncodedStrings.decode("")) || TextUtils.equals(bean.adType, EncodedStrings.decode("")) ||
                    TextUtils.equals(bean.adType, EncodedStrings.decode("")) || TextUtils.equals(bean.adType, EncodedStrings.decode(""))) {
                AdStateHolder.getInstance().flush();
            }
        }
    }

    public void reportLogicRequest(String ad, String s2) {
        if (!inited) {
            return;
        }

        heartbeat();
        if (TextUtils.isEmpty(s2)) {
            return;
        }
        LogicRequestUploadBean bean = new LogicRequestUploadBean();
        bean.adScene = ad;
        bean.thirdAdId = s2;

        bean.adReqNum = 1;
        bean.adReqTime = AdRateHelper.getInstance().getCurrentTime();
        bean.unionsite = AdManager.getInstance().getUnionsite();
        bean.campaign_id = AdManager.getInstance().getCampaignId();
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();

        Uploader.getInstance().reportLogicRequest(bean);
        log(EncodedStrings.decode("") + ad + EncodedStrings.decode("") + s2);
    }


    public void reportShowEcpm(String ad, String s1, String s2, int i, String s3, String s4, double v) {
        reportShow(ad, s1, s2, i, s3, s4, v, null);
    }

    public void reportShow(String ad, String s1, String s2, int i, String s3, String s4, double v, String UUID) {
        if (!inited) {
            return;
        }

        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return;
        }
        ShowUploadBean bean = new ShowUploadBean();
        if (UUID != null && !TextUtils.isEmpty(UUID)) {
            bean.requestId = UUID;
        }
        bean.adScene = ad;
        bean.adSource = CacheSerializer.getAdSource(s1);
        bean.adType = CacheSerializer.getAdType(s1);
        bean.adActionType = i;
        bean.thirdAdId = s3;
        bean.priority = s4;
        if (v != 0) {
            bean.adEcpm = (float) v;
        }
        if (TextUtils.equals(s1, EncodedStrings.decode("")) || TextUtils.equals(s1, EncodedStrings.decode(""))) {
            bean.adId = StatsRecorder.getAdIdPrefix() + EncodedStrings.decode("") + EncodedStrings.decode("");
        } else if (TextUtils.equals(s1, EncodedStrings.decode("")) || TextUtils.equals(s1, EncodedStrings.decode(""))) {
            bean.adId = StatsRecorder.getAdIdPrefix() + EncodedStrings.decode("") + EncodedStrings.decode("");
        }else {
            bean.adId = s2;
        }
        bean.adShowNum = 1;
        bean.adShowTime = AdRateHelper.getInstance().getCurrentTime();
        bean.unionsite = AdManager.getInstance().getUnionsite();
        bean.campaign_id = AdManager.getInstance().getCampaignId();
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();
        Uploader.getInstance().reportShow(bean);
        log(EncodedStrings.decode("") + ad + EncodedStrings.decode("") + s1 + EncodedStrings.decode("") + s2);
        uploadLtv();
        increaseCount(bean.adScene, bean.adType);
    }

    public void reportClick(String ad, String s1, String s2, int i, String s3, String s4, String UUID) {
        if (!inited) {
            return;
        }

        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return;
        }
        ClickUploadBean bean = new ClickUploadBean();
        bean.adScene = ad;
        bean.adSource = CacheSerializer.getAdSource(s1);
        bean.adType = CacheSerializer.getAdType(s1);
        bean.adActionType = i;
        bean.thirdAdId = s3;
        bean.priority = s4;
        if (UUID != null && !TextUtils.isEmpty(UUID)) {
            bean.requestId = UUID;
        }
        if (TextUtils.equals(s1, EncodedStrings.decode("")) || TextUtils.equals(s1, EncodedStrings.decode(""))) {
            bean.adId = StatsRecorder.getAdIdPrefix() + EncodedStrings.decode("") + EncodedStrings.decode("");
        } else if (TextUtils.equals(s1, EncodedStrings.decode("")) || TextUtils.equals(s1, EncodedStrings.decode(""))) {
            bean.adId = StatsRecorder.getAdIdPrefix() + EncodedStrings.decode("") + EncodedStrings.decode("");
        } else {
            bean.adId = s2;
        }
        bean.adClickNum = 1;
        bean.adClickTime = AdRateHelper.getInstance().getCurrentTime();
        bean.unionsite = AdManager.getInstance().getUnionsite();
        bean.campaign_id = AdManager.getInstance().getCampaignId();
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();
        Uploader.getInstance().reportClick(bean);

        log(EncodedStrings.decode("") + ad + EncodedStrings.decode("") + s1 + EncodedStrings.decode("") + s2);
    }

    public void reportPageEvent(String s, String... param) {
        if (!inited) {
            return;
        }

        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        if (TextUtils.isEmpty(s) || param == null || param.length % 2 != 0) {
            log(EncodedStrings.decode(""));
            return;
        }
        HashMap<String, String> item = new HashMap<String, String>();
        for (int i = 0; i < param.length; i = i + 2) {
            if (TextUtils.isEmpty(param[i]) || TextUtils.isEmpty(param[i + 1])) {
                continue;
            }
            item.put(param[i], param[i + 1]);
        }
        data.add(item);
        PageEventUploadBean bean = new PageEventUploadBean();
        bean.time = String.valueOf(AdRateHelper.getInstance().getCurrentTime());
        bean.event = s;
        bean.data = StringDecoder.encodeList(data);
        bean.unionsite = AdManager.getInstance().getUnionsite();
        bean.campaign_id = AdManager.getInstance().getCampaignId();
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();
        Uploader.getInstance().reportPageEvent(bean);
        log(EncodedStrings.decode(""));
    }

    public void reportDownload(String s, String s1, String s2, int i, String s3, String s4) {
        if (!inited) {
            return;
        }

        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return;
        }
        DownloadUploadBean bean = new DownloadUploadBean();
        bean.adScene = s;
        bean.adSource = CacheSerializer.getAdSource(s1);
        bean.adType = CacheSerializer.getAdType(s1);
        bean.adActionType = i;
        bean.thirdAdId = s3;
        bean.priority = s4;
        if (TextUtils.equals(s1, EncodedStrings.decode("")) || TextUtils.equals(s1, EncodedStrings.decode(""))) {
            bean.adId = StatsRecorder.getAdIdPrefix() + EncodedStrings.decode("") + EncodedStrings.decode("");
        } else if (TextUtils.equals(s1, EncodedStrings.decode("")) || TextUtils.equals(s1, EncodedStrings.decode(""))) {
            bean.adId = StatsRecorder.getAdIdPrefix() + EncodedStrings.decode("") + EncodedStrings.decode("");
        }else
            bean.adId = s2;
        bean.adDownloadNum = 1;
        bean.adDownloadTime = AdRateHelper.getInstance().getCurrentTime();
        bean.unionsite = AdManager.getInstance().getUnionsite();
        bean.campaign_id = AdManager.getInstance().getCampaignId();
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();
        Uploader.getInstance().reportDownload(bean);
        log(EncodedStrings.decode("") + s + EncodedStrings.decode("") + s1 + EncodedStrings.decode("") + s2);
    }

    public void reportFill(String s, String s1, String s2, int i, String s3, String s4) {
        if (!inited) {
            return;
        }

        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return;
        }
        FillUploadBean bean = new FillUploadBean();
        bean.adScene = s;
        bean.adSource = CacheSerializer.getAdSource(s1);
        bean.adType = CacheSerializer.getAdType(s1);
        bean.adActionType = i;
        bean.thirdAdId = s3;
        bean.priority = s4;
        if (TextUtils.equals(s1, EncodedStrings.decode("")) || TextUtils.equals(s1, EncodedStrings.decode(""))) {
            bean.adId = StatsRecorder.getAdIdPrefix() + EncodedStrings.decode("") + EncodedStrings.decode("");
        } else if (TextUtils.equals(s1, EncodedStrings.decode("")) || TextUtils.equals(s1, EncodedStrings.decode(""))) {
            bean.adId = StatsRecorder.getAdIdPrefix() + EncodedStrings.decode("") + EncodedStrings.decode("");
        } else
            bean.adId = s2;
        bean.adFillNum = 1;
        bean.adFillTime = AdRateHelper.getInstance().getCurrentTime();
        bean.unionsite = AdManager.getInstance().getUnionsite();
        bean.campaign_id = AdManager.getInstance().getCampaignId();
        bean.androidId = AdManager.getInstance().getAndroidId();
        bean.oaid = AdManager.getInstance().getOaid();
        Uploader.getInstance().reportFill(bean);
        log(EncodedStrings.decode("") + s + EncodedStrings.decode("") + s1 + EncodedStrings.decode("") + s2);
    }

    public void reportRskl(int i, String rand) {
        if (i != 0 && i != 1) {
            return;
        }
        URKLUploadBean bean = new URKLUploadBean();
        bean.rskl = String.valueOf(i);
        bean.r = rand;
        Uploader.getInstance().reportRskl(bean);
    }

    public void registerListener(UploadListener listener) {
        UploadDispatcher.getInstance().registerListener(listener);
    }

    public void uploadAll() {
        UploadDispatcher.getInstance().flush();
    }

    public static class Holder {
        public static PageTracker INSTANCE = new PageTracker();
    }

    public static interface UploadListener {
        public void uploadInstalls(List<InstallUploadBean> mInstallList, ResultCallback resultCallback);

        public void uploadRequests(List<RequestUploadBean> requestUploadList, ResultCallback resultCallback);

        public void uploadLogicRequests(List<LogicRequestUploadBean> logicRequestUploadList, ResultCallback resultCallback);

        public void uploadShows(List<ShowUploadBean> showUploadList, ResultCallback resultCallback);

        public void uploadClicks(List<ClickUploadBean> clickUploadList, ResultCallback resultCallback);

        public void uploadPageEvents(List<PageEventUploadBean> pageEventUploadList, ResultCallback resultCallback);

        public void uploadActive(ActiveUploadBean bean, ResultCallback resultCallback);

        public void uploadLtv(LtvUploadBean bean, ResultCallback resultCallback);

        public void uploadBehaviorEnter(BehaviorUploadBean bean, ResultCallback resultCallback);

        public void uploadBehaviorResume(BehaviorUploadBean bean, ResultCallback resultCallback);

        public void uploadBehaviorPause(BehaviorUploadBean bean, ResultCallback resultCallback);

        public void uploadBehaviorAction(BehaviorUploadBean bean, ResultCallback resultCallback);

        public void uploadBehaviorExit(BehaviorUploadBean bean, ResultCallback resultCallback);

        public void uploadBehaviorStop(BehaviorUploadBean bean, ResultCallback resultCallback);

        public void uploadDownloads(List<DownloadUploadBean> downloadUploadList, ResultCallback resultCallback);

        public void uploadFills(List<FillUploadBean> fillUploadList, ResultCallback resultCallback);

        public void uploadRskl(URKLUploadBean uRKLUploadBean, ResultCallback resultCallback);

        public void flush();

    }

    public static interface ResultCallback {
        public void onSuccess(Object object);

        public void onFailure(String string);

    }

}
