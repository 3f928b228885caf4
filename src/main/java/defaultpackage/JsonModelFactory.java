package defaultpackage;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class JsonModelFactory extends BaseConfig<JsonModelFactory.ModelConfig> {

    @Override
    public ModelConfig parseFields(@NonNull JSONObject data) {
        ModelConfig modelConfig = ModelConfig.fromJson(data);
        return modelConfig;
    }

    public static class ModelConfig extends BaseConfig.ConfigItem{

        public final static String keyVersion = StringDecoder.decode("");
        public final static String keyStatus = StringDecoder.decode("");
        public final static String keyCount = StringDecoder.decode("");
        public final static String keyEnabled = StringDecoder.decode("");
        public final static String keyOrder = StringDecoder.decode("");
        public final static String keyIndex = StringDecoder.decode("");

        public boolean enabled;
        public int version;

        public static ModelConfig fromJson(JSONObject data){
            ModelConfig config = new ModelConfig();
            config.parseFields(data);
            return config;
        }


        public int getVersion() {
            return version;
        }

        @Override
        public void parseFields(@NonNull JSONObject jsonObject) {
            super.parseFields(jsonObject);
            version = jsonObject.optInt(keyVersion, 2);
            jsonObject.optInt(keyCount, 1);
            jsonObject.optInt(keyStatus, 1);
            enabled = jsonObject.optInt(keyEnabled, 0) == 1;
            jsonObject.optInt(keyOrder, 1);
            jsonObject.optInt(keyIndex, 1);
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

}
