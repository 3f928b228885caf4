package defaultpackage;

import android.content.Context;

import cn.thinkingdata.analytics.store.StoreKey;

/**
 * TA 配置：上报间隔与上报条数
 */
public class ThinkingConfig extends CachedPreferences {

        public FlushIntervalValue flushIntervalConfig;
        public FlushSizeValue flushSizeConfig;

        public ThinkingConfig(Context context, String token) {
            super(context, "cn.thinkingdata.android.config_" + token);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> ConfigValue<T> findEntry(StoreKey key) {
            switch (key) {
                case FLUSH_INTERVAL:
                    return (ConfigValue<T>) flushIntervalConfig;

                case FLUSH_SIZE:
                    return (ConfigValue<T>) flushSizeConfig;

                default:
                    return null;
            }
        }

        @Override
        public void initialize() {

            flushIntervalConfig = new FlushIntervalValue(preferencesFuture, 15000);

            flushSizeConfig = new FlushSizeValue(preferencesFuture, 20);
        }

}
