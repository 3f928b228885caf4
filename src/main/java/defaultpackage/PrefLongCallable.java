package defaultpackage;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PrefLongCallable implements Callable {
    public final SharedPreferences preferences;
    public final String key;
    public final Long defaultValue;

    public PrefLongCallable(SharedPreferences preferences, String key, Long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        return this.preferences.getLong(this.key, this.defaultValue);
    }
}
