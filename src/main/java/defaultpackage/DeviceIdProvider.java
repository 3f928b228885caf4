package defaultpackage;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdProvider {
    public static PreferenceTask<String> cdidProvider = new PreferenceTask<String>() {
        @Override
        public String execute(Object[] args) {
            SharedPreferences prefs = (SharedPreferences) args[0];
            String deviceId = prefs.getString("cdid", "");
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                PreferenceWriter.save(prefs, "cdid", deviceId);
            }
            return deviceId;
        }
    };
}
