package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

/** When the app was last installed or updated, as the analytics last saw it (ms); null before the first record. */
public class LastInstallStore implements StoredValue<Long> {
    public final Context appContext;
    public final SharedPreferences prefs;

    public LastInstallStore(Context appContext, Context context) {
        this.appContext = appContext;
        prefs = context.getSharedPreferences("thinking_last_install", Context.MODE_PRIVATE);
    }

    @Override
    public Long get() {
        return prefs.contains("last_install") ? prefs.getLong("last_install", 0L) : null;
    }

    @Override
    public void put(Long value) {
        if (value == null) {
            prefs.edit().remove("last_install").apply();
        } else {
            prefs.edit().putLong("last_install", value).apply();
        }
    }

}
