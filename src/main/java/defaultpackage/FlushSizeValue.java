package defaultpackage;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/** How many analytics events are sent at once, kept in the analytics preferences. */
public class FlushSizeValue extends ConfigValue<Integer> {
    public final int defaultValue;

    public FlushSizeValue(Future<SharedPreferences> preferencesFuture, int defaultValue) {
        super(preferencesFuture, "flushBulkSize");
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
