// Stand-in for ThinkingData analytics' TDConfig: keeps the app id, server address, mode and time zone.
package cn.thinkingdata.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class TDConfig {

    private static final Map<String, TDConfig> INSTANCES = new HashMap<>();

    public final String appId;
    public final String serverUrl;
    private ModeEnum mode = ModeEnum.NORMAL;
    private TimeZone defaultTimeZone = TimeZone.getDefault();

    private TDConfig(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static synchronized TDConfig getInstance(Context context, String appId, String serverUrl) {
        TDConfig config = INSTANCES.get(appId);
        if (config == null) {
            config = new TDConfig(appId, serverUrl);
            INSTANCES.put(appId, config);
        }
        return config;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    public TimeZone getDefaultTimeZone() {
        return defaultTimeZone;
    }

    public enum ModeEnum {
        NORMAL, DEBUG
    }
}
