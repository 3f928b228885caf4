/*
 * Forwards analytics events and user properties to one shared ThinkingAnalyticsSDK instance kept
 * in a static field. init must run first to set that field; until then every tracking call returns
 * without doing anything. The many event-named methods at the end all delegate to trackEvent,
 * which turns an even-length list of alternating keys and values into a JSONObject of event
 * properties.
 */
package defaultpackage;

import android.content.Context;
import android.text.TextUtils;

import cn.thinkingdata.analytics.TDConfig;
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventTracker {

    public static ThinkingAnalyticsSDK sdk;

    public static void trackEvent(String name, String... keyValues) {
        if (sdk == null) {
            return;
        }

        if (TextUtils.isEmpty(name)) {
            return;
        }

        // An empty or odd-length list sends the bare event name. For example ("a", "1", "b") drops
        // every property, not just the unpaired trailing key.
        if (keyValues == null || keyValues.length <= 0 || keyValues.length % 2 != 0) {
            sdk.track(name);
            return;
        }

        JSONObject properties = new JSONObject();
        for (int index = 0; index < keyValues.length / 2; index++) {
            // A null key fails the instanceof test, so that pair is skipped; any exception from
            // put is swallowed so the remaining pairs are still added.
            if (keyValues[index * 2] instanceof String) {
                try {
                    properties.put(keyValues[index * 2], keyValues[index * 2 + 1]);
                } catch (Throwable e) {

                }
            }
        }

        sdk.track(name, properties);
    }

    public static void setUserProperties(Map<String, String> properties) {
        if (sdk == null) {
            return;
        }

        // A null or empty map sends nothing to the SDK.
        if (properties != null && properties.size() > 0) {
            JSONObject jsonProperties = new JSONObject(properties);
            sdk.user_set(jsonProperties);
        }
    }

    public static void init(Context context, String appId, String serverUrl, boolean isDebug) {
        // An empty or null serverUrl is replaced by the default receiver address before the config
        // is built.
        if (TextUtils.isEmpty(serverUrl)) {
            /** 默认的上报地址 */
            serverUrl = "https://global-receiver-ta.thinkingdata.cn";
        }
        /** 初始化配置 */
        TDConfig config = TDConfig.getInstance(context, appId, serverUrl);
        // Debug mode is set on the config obtained for this appId and serverUrl before the SDK
        // instance is created with the same two values.
        if (isDebug) {
            /** 开启测试模式 */
            config.setMode(TDConfig.ModeEnum.DEBUG);
        }
        /** 初始化SDK */
        sdk = ThinkingAnalyticsSDK.sharedInstance(context, appId, serverUrl);
    }

    /**
     * Wraps a single pair in a HashMap, which accepts a null key or value, and reuses the map path
     * above.
     */
    public static void setUserProperty(String key, String value) {
        Map<String, String> properties = new HashMap<>();
        properties.put(key, value);
        setUserProperties(properties);
    }

    /**
     * This and each method below are aliases that pass their arguments unchanged to trackEvent.
     */
    public static void track(final String key, String... args) {
        trackEvent(key, args);
    }

    public static void logEvent(String key, String... args) {
        trackEvent(key, args);
    }

    public static void onEvent(String key, String... args) {
        trackEvent(key, args);
    }

    public static void report(String key, String... args) {
        trackEvent(key, args);
    }

    public static void reportEvent(String key, String... args) {
        trackEvent(key, args);
    }

    public static void reportPageEvent(String key, String... args) {
        trackEvent(key, args);
    }

    public static void trackEventWithParam(String key, String... args) {
        trackEvent(key, args);
    }

    public static void trackEventWithParams(String key, String... args) {
        trackEvent(key, args);
    }

    public static void trackScene(String key, String... args) {
        trackEvent(key, args);
    }

    public static void umengOnEvent(String key, String... args) {
        trackEvent(key, args);
    }
}
