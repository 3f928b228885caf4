package defaultpackage;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/** Ad-side store: device ids, ad show counts, revenue and the debug switches. */
public class Preferences extends PreferenceManager2 {

    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_PAO_BAI_CHE_ID = "pao_bai_che_id";
    public static final String KEY_REVENUE = "curr_ec_count";
    public static final String KEY_AD_SHOW_COUNT = "standard_cpm";
    public static final String KEY_LOG_ENABLED = "debug_log_enabled";
    public static final String KEY_AD_DEBUG = "debug_ad_config_enabled";
    public static final String KEY_AD_DEBUG_PREFIX = "debug_ad_config_";

    public static final Preferences instance = new Preferences(openShared(DEFAULT_NAME));
    public static final Preferences store = instance;

    public Preferences(SharedPreferences preferences) {
        super(preferences);
    }

    public static Preferences getInstance() {
        return instance;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public long readLong(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public synchronized String getDeviceId() {
        String id = getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            putString(KEY_DEVICE_ID, id);
        }
        return id;
    }

    public String getAndroidId() {
        return Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getPaoBaiCheId() {
        return getString(KEY_PAO_BAI_CHE_ID, "");
    }

    public synchronized void addRevenue(double bidPrice) {
        putDouble(KEY_REVENUE, getDouble(KEY_REVENUE, 0L) + bidPrice);
    }

    public synchronized void onAdBind() {
        putInt(KEY_AD_SHOW_COUNT, getInt(KEY_AD_SHOW_COUNT, 0) + 1);
    }

    public boolean isLogEnabled() {
        return getBoolean(KEY_LOG_ENABLED, false);
    }

    public boolean isEnabled() {
        return getBoolean(KEY_AD_DEBUG, false);
    }

    public String get(String sdkName) {
        return getString(KEY_AD_DEBUG_PREFIX + sdkName, "");
    }
}
