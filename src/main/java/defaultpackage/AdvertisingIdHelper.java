/*
 * Finds the device's Google advertising ID once per process and caches it in a volatile static.
 * When the lookup fails or comes back empty, it falls back to the value last saved under
 * "google_aid" in the holder's preferences.
 */
package defaultpackage;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdHelper {
    public static volatile String advertisingId = null;

    /**
     * 初始化/获取广告ID
     */
    public static String getAdvertisingId(Context context, PrefsHolder holder) {
        if (TextUtils.isEmpty(advertisingId)) {
            // The second check stops a thread that waited on the lock from repeating the lookup.
            synchronized (AdvertisingIdHelper.class) {
                if (!TextUtils.isEmpty(advertisingId)) {
                    return advertisingId;
                }
                String id = null;
                try {
                    AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (null != idInfo) {
                        id = idInfo.getId();
                    }
                } catch (Throwable e) {
                    // Missing Play services classes fail silently, and after any failure the
                    // stored value is used.
                    if (!(e instanceof ClassNotFoundException) && !(e instanceof NoClassDefFoundError))
                        e.printStackTrace();
                }

                if (TextUtils.isEmpty(id)) {
                    id = holder.prefs.getString("google_aid", null);
                } else if (!TextUtils.equals(holder.prefs.getString("google_aid", null), id) && !TextUtils.isEmpty(id) && context != null) {
                    holder.prefs.edit().putString("google_aid", id).apply();
                }

                advertisingId = id;
            }
        }
        return advertisingId;
    }
}
