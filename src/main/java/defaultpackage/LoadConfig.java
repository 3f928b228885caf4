package defaultpackage;

import android.support.annotation.NonNull;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Server config of ad loading: on/off, the default slot, per-slot limits and ranges, and validity. */
public class LoadConfig extends BaseConfig<LoadConfig.Config> {

    @Override
    public Config parseFields(@NonNull JSONObject jsonObject) {
        Config config = new Config();
        config.parseFields(jsonObject);
        return config;
    }

    public static class Config extends BaseConfig.ConfigItem {
        public boolean enabled;
        public String defaultSlot;
        public Map<String, Integer> limits = new HashMap<>();
        public Map<String, String> ranges = new HashMap<>();
        public int cacheFlag;
        public String[] adIds;
        public long validMs;

        @Override
        public void parseFields(@NonNull JSONObject json) {
            super.parseFields(json);
            enabled = json.optInt("enabled", 1) == 1;
            defaultSlot = json.optString("default_slot", null);
            JSONObject l = json.optJSONObject("limits");
            if (l != null) {
                for (Iterator<String> it = l.keys(); it.hasNext(); ) {
                    String k = it.next();
                    limits.put(k, l.optInt(k));
                }
            }
            JSONObject r = json.optJSONObject("ranges");
            if (r != null) {
                for (Iterator<String> it = r.keys(); it.hasNext(); ) {
                    String k = it.next();
                    ranges.put(k, r.optString(k));
                }
            }
            cacheFlag = json.optInt("cache_flag");
            String ids = json.optString("ad_ids", "");
            adIds = ids.isEmpty() ? new String[0] : ids.split(",");
            validMs = json.optLong("valid_ms");
        }

        public boolean isEnabled() {
            return enabled;
        }

        public String getDefaultSlot() {
            return defaultSlot;
        }

        public Map<String, Integer> getLimits() {
            return limits;
        }

        public Map<String, String> getRanges() {
            return ranges;
        }

        public int getCacheFlag() {
            return cacheFlag;
        }

        public String[] getAdIds() {
            return adIds;
        }

        public long getValidMs() {
            return validMs;
        }
    }
}
