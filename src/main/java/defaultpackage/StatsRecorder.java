package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.zentetec.common.service.bean.ActiveUploadBean;
import com.zentetec.common.service.bean.BaseUploadBean;

import java.util.HashSet;
import java.util.Set;

/**
 * The state that statistics uploads share: the app id, channel and campaign given at start, the
 * session id, the install date the server reported, and the keys of uploads kept for retry.
 * It fills the device and app fields that every upload carries.
 */
public class StatsRecorder {
    public static final String PREFS = "stats_recorder";
    public static String appId = "";
    public static String channel = "";
    public static String campaign = "";
    public static boolean testMode;
    public static String sessionId = "";

    public static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void record(BaseUploadBean bean) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            bean.appname = context.getPackageName();
            try {
                bean.version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                bean.version = "";
            }
            long installDate = prefs().getLong("install_date", 0L);
            if (installDate > 0) {
                bean.installDate = installDate;
            }
        }
        bean.phoneBrand = Build.BRAND;
        bean.sys_version = Build.VERSION.RELEASE;
        bean.deviceVersion = Build.MODEL;
        AdManager ads = AdManager.getInstance();
        bean.channel = TextUtils.isEmpty(channel) ? ads.getChannel() : channel;
        bean.androidId = ads.getAndroidId();
        bean.oaid = ads.getOaid();
        bean.unionsite = ads.getUnionsite();
        bean.campaign_id = TextUtils.isEmpty(campaign) ? ads.getCampaignId() : campaign;
    }

    public static void setAppId(String id) {
        appId = id == null ? "" : id;
    }

    public static void setChannel(String value) {
        channel = value == null ? "" : value;
    }

    public static void setCampaign(String value) {
        campaign = value == null ? "" : value;
    }

    public static void setTestMode(boolean value) {
        testMode = value;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String id) {
        sessionId = id == null ? "" : id;
    }

    // Uploads can start once the app id is known.
    public static boolean isReady() {
        return !TextUtils.isEmpty(appId);
    }

    // Ad ids that the app makes itself start with its app id.
    public static String getAdIdPrefix() {
        return appId;
    }

    // The daily active record: the shared fields, and the time it was last filled.
    public static void fillActive(ActiveUploadBean bean) {
        record(bean);
        prefs().edit().putLong("last_active", System.currentTimeMillis()).apply();
    }

    public static long getLastActive() {
        return prefs().getLong("last_active", 0L);
    }

    public static void resetActive() {
        prefs().edit().remove("last_active").apply();
    }

    public static void saveInstallDate(long installDate) {
        prefs().edit().putLong("install_date", installDate).apply();
    }

    public static synchronized Set<String> getCacheKeys() {
        return new HashSet<>(prefs().getStringSet("cache_keys", new HashSet<String>()));
    }

    public static synchronized void addCacheKey(String key) {
        Set<String> keys = getCacheKeys();
        keys.add(key);
        prefs().edit().putStringSet("cache_keys", keys).apply();
    }

    public static synchronized void removeCacheKey(String key) {
        Set<String> keys = getCacheKeys();
        keys.remove(key);
        prefs().edit().putStringSet("cache_keys", keys).apply();
    }
}
