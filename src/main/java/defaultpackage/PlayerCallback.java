package defaultpackage;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/** Config 144: how many different call-show videos a tab plays before the rest are locked. */
public class PlayerCallback extends BaseConfig<PlayerCallback.LimitConfig> {

    @Override
    public LimitConfig parseFields(@NonNull JSONObject json) {
        LimitConfig config = new LimitConfig();
        config.parseFields(json);
        config.limitCount = json.optInt("limitCount", config.limitCount);
        return config;
    }

    public static class LimitConfig extends BaseConfig.ConfigItem {
        public int limitCount = 5;

        public int getLimitCount() {
            return limitCount;
        }
    }
}
