// Stand-in for ThinkingData analytics' ThinkingAnalyticsSDK: keeps tracked events and user properties, sends nothing.
package cn.thinkingdata.analytics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ThinkingAnalyticsSDK {

    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();

    public final TDConfig config;
    public final List<String> eventNames = new ArrayList<>();
    public final List<JSONObject> eventProperties = new ArrayList<>();
    public final JSONObject userProperties = new JSONObject();

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        ThinkingAnalyticsSDK sdk = INSTANCES.get(appId);
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK(TDConfig.getInstance(context, appId, serverUrl));
            INSTANCES.put(appId, sdk);
        }
        return sdk;
    }

    public synchronized void track(String eventName) {
        track(eventName, new JSONObject());
    }

    public synchronized void track(String eventName, JSONObject properties) {
        eventNames.add(eventName);
        eventProperties.add(properties);
    }

    public synchronized void user_set(JSONObject properties) {
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                userProperties.put(key, properties.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
