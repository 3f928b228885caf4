package defaultpackage;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/** How often (ms) analytics events are sent, kept in the analytics preferences. */
public class FlushIntervalValue extends ConfigValue<Integer> {
    public final int defaultValue;

    public FlushIntervalValue(Future<SharedPreferences> preferencesFuture, int defaultValue) {
        super(preferencesFuture, "flushInterval");
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    @Override
    public void saveValue(SharedPreferences.Editor editor, Integer value) {
        editor.putInt(key, value).apply();
    }

    @Override
    public void loadValue(SharedPreferences preferences) {
        value = preferences.getInt(key, defaultValue);
    }
}
