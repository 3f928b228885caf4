package defaultpackage;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/** Form parameters that identify the app and device in a config request. */
public class QueryParams {

    public static Map<String, String> forContext(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("pkg", context.getPackageName());
        params.put("version_code", String.valueOf(DeviceInfo.getAppVersionCode(context)));
        params.put("version", DeviceInfo.getAppVersion(context));
        params.put("device_id", Preferences.getInstance().getDeviceId());
        params.put("android_id", UserIdProvider.getAndroidId(context));
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        return params;
    }
}
