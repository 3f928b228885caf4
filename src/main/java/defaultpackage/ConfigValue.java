package defaultpackage;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/** A config value kept in preferences, read once and then held. */
public abstract class ConfigValue<T> extends CachedPreference<T> {

    public ConfigValue(Future<SharedPreferences> preferencesFuture, String key) {
        super(preferencesFuture, key);
    }
}
