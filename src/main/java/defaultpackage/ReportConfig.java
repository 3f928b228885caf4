package defaultpackage;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/** Config 149 of the hair style report: whether the built-in hair styles are used. */
public class ReportConfig extends BaseConfig<ReportConfig.Config> {

    @Override
    public Config parseFields(@NonNull JSONObject jsonObject) {
        Config config = new Config();
        config.parseFields(jsonObject);
        config.defaultHairs = jsonObject.optBoolean("defaultHairs", false);
        return config;
    }

    public static class Config extends BaseConfig.ConfigItem {
        public boolean defaultHairs;

        public boolean isDefaultHairs() {
            return defaultHairs;
        }
    }
}
