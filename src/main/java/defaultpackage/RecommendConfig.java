package defaultpackage;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/** Config 173: which recommendation layout the save screen shows for which functions. */
public class RecommendConfig extends BaseConfig<RecommendConfig.RecommendEntry> {

    @Override
    public RecommendEntry parseFields(@NonNull JSONObject jsonObject) {
        RecommendEntry entry = new RecommendEntry();
        entry.parseFields(jsonObject);
        entry.actions = jsonObject.optString("actions", "").split(",");
        entry.recommendType = jsonObject.optInt("recommendType", 0);
        return entry;
    }

    public static class RecommendEntry extends BaseConfig.ConfigItem {
        public String[] actions = new String[0];
        public int recommendType;

        public String[] getActions() {
            return actions;
        }

        public int getRecommendType() {
            return recommendType;
        }
    }
}
