package defaultpackage;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import org.json.JSONObject;

public class SettingsParser extends BaseConfig<SettingsParser.Settings> {

    @Override
    public Settings parseFields(@NonNull JSONObject response) {
        return Settings.create(response);
    }

    public static class Settings extends BaseConfig.ConfigItem {


        public static final String KEY_LIMIT =  
                StringDecoder.decode("");
        public static final String KEY_FLAGS =  
                StringDecoder.decode("");
        public static final String KEY_MODE =  
                StringDecoder.decode("");

        public static final String KEY_RETRY_COUNT =  
                StringDecoder.decode("");

        public static final String KEY_INTERVAL_COUNT =  
                StringDecoder.decode("");

        public static final String KEY_DELAY_MINUTES =  
                StringDecoder.decode("");

        public static final String KEY_MAX_DURATION =  
                StringDecoder.decode("");
        public static final String KEY_START_DELAY =  
                StringDecoder.decode("");
        public static final String KEY_INTERVAL_MILLIS =  
                StringDecoder.decode("");
        public static final String KEY_PRIMARY_URL =  
                StringDecoder.decode("");
        public static final String KEY_BACKUP_URL =  
                StringDecoder.decode("");
        public static final String KEY_POLL_MINUTES =  
                StringDecoder.decode("");
        public static final String KEY_OFFSET =  
                StringDecoder.decode("");
        public static final String KEY_COUNT =  
                StringDecoder.decode("");
        public static final String KEY_BATCH_SIZE =  
                StringDecoder.decode("");
        public static final String KEY_LIMIT_RATIO =  
                StringDecoder.decode("");

        public String primaryUrl;
        public String backupUrl;
        public int intervalMillis;
        public int startDelay;
        public int limit;
        public int flags;
        public int mode;
        public int retryCount;
        public int delayMillis;
        public int intervalCount;
        public int offset;
        public int maxDuration;
        public int batchSize;
        public int minCount;
        public int pollMillis;
        public int limitRatio;

        public static Settings create(JSONObject json) {
            Settings settings = new Settings();
            settings.parseFields(json);
            return settings;
        }

        public int getFlags() {
            return flags;
        }

        public int getLimit() {
            return limit;
        }

        public int getBatchSize() {
            return batchSize;
        }

        public String[] getPaths() {
            if (TextUtils.isEmpty(backupUrl)) {
                return null;
            }
            return backupUrl.split(StringDecoder.decode(""));
        }

        public String getPrimaryUrl() {
            return primaryUrl;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public int getPollMillis() {
            return pollMillis;
        }

        public int getOffset() {
            return offset;
        }

        public int getMinCount() {
            return minCount;
        }

        public int getStartDelay() {
            return startDelay;
        }

        public int getIntervalMillis() {
            return intervalMillis;
        }

        public int getThreshold() {
            return intervalCount;
        }

        public int getLimitRatio() {
            return limitRatio;
        }

        public int getDelayMillis() {
            return delayMillis;
        }

        public int getMode() {
            return mode;
        }

        public int getMaxDuration() {
            return maxDuration;
        }

        @Override
        public void parseFields(@NonNull JSONObject json) {
            super.parseFields(json);

            limit = json.optInt(KEY_LIMIT, 0);
            flags = json.optInt(KEY_FLAGS, 0);
            mode = json.optInt(KEY_MODE, 0);
            retryCount = json.optInt(KEY_RETRY_COUNT, 2);
            intervalCount = json.optInt(KEY_INTERVAL_COUNT, 5);
            delayMillis = (int) (json.optDouble(KEY_DELAY_MINUTES, 5) * 60000);
            minCount = json.optInt(KEY_MAX_DURATION, 5);
            startDelay = json.optInt(KEY_START_DELAY, 2);
            intervalMillis = json.optInt(KEY_INTERVAL_MILLIS, 1000);
            primaryUrl = json.optString(KEY_PRIMARY_URL);
            backupUrl = json.optString(KEY_BACKUP_URL);
            pollMillis = (int) (json.optDouble(KEY_POLL_MINUTES, 5) * 60000);
            offset = json.optInt(KEY_OFFSET, 0);
            maxDuration = json.optInt(KEY_COUNT, 15);
            batchSize = json.optInt(KEY_BATCH_SIZE, 5);
            limitRatio = json.optInt(KEY_LIMIT_RATIO, 27);
        }
    }

}
