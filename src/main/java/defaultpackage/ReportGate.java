package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

/** Attribution values of the install (oaid, channel, union site, ad id) and whether reporting them is on. */
public class ReportGate {

    public static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("report_gate", Context.MODE_PRIVATE);
    }

    /** Reporting starts once the user has agreed to the privacy terms. */
    public static boolean isReportEnabled() {
        return AgreementManager.isAgreed() && prefs().getBoolean("report_enabled", true);
    }

    /** Device ids (imei, mac) only after the privacy agreement and with the phone-state permission. */
    public static boolean canCollectDeviceIds() {
        Context context = AppContextHolder.getContext();
        return AgreementManager.isAgreed() && context != null
                && context.checkCallingOrSelfPermission(android.Manifest.permission.READ_PHONE_STATE)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static void setReportEnabled(boolean enabled) {
        prefs().edit().putBoolean("report_enabled", enabled).apply();
    }

    public static void setOaid(String oaid) {
        prefs().edit().putString("oaid", oaid).apply();
    }

    public static String getOaid() {
        return prefs().getString("oaid", "");
    }

    public static void setPlatChannel(String channel) {
        prefs().edit().putString("plat_channel", channel).apply();
    }

    public static void setUnionSite(String unionSite) {
        prefs().edit().putString("union_site", unionSite).apply();
    }

    public static void setAdId(String adId) {
        prefs().edit().putString("ad_id", adId).apply();
    }
}
