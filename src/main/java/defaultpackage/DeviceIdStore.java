package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/** The device id the analytics use: the Android id, stored the first time it is read. */
public class DeviceIdStore {

    public final SharedPreferences prefs;

    public DeviceIdStore(Context context) {
        prefs = context.getSharedPreferences("thinking_device_id", Context.MODE_PRIVATE);
    }

    public String get() {
        String id = prefs.getString("device_id", null);
        if (id == null) {
            Context context = AppContextHolder.getContext();
            id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id != null) {
                prefs.edit().putString("device_id", id).apply();
            }
        }
        return id;
    }

    public void set(String id) {
        prefs.edit().putString("device_id", id).apply();
    }
}
