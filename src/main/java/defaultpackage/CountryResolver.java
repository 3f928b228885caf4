package defaultpackage;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CountryResolver {

    public static String cachedCountry;

    public static String getCountryCode() {
        if (cachedCountry == null) {
            Context context = AppContextHolder.getContext();
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    boolean telephonyDetected = TelephonyManager.SIM_STATE_READY == tm.getSimState();
                    String simCountryIsoCode = tm.getSimCountryIso();

                    if (!TextUtils.isEmpty(simCountryIsoCode)) {
                        String lookupTable = simCountryIsoCode.toLowerCase();
                        Pattern pp = Pattern.compile("^[a-z]{2}$");
                        Matcher mm = pp.matcher(lookupTable);
                        if (mm.matches()) {
                            // The SIM reports a valid two-letter country code.
                            cachedCountry = lookupTable;
                        } else {
                            cachedCountry = Locale.getDefault().getCountry().toLowerCase();
                        }
                    } else if (telephonyDetected) {
                        cachedCountry = Locale.getDefault().getCountry().toLowerCase();
                    } else {
                        // Without a ready SIM the locale fallback is not cached.
                        return Locale.getDefault().getCountry().toLowerCase();
                    }
                } else {
                    return Locale.getDefault().getCountry().toLowerCase();
                }
            } else {
                return Locale.getDefault().getCountry().toLowerCase();
            }
        }
        return cachedCountry;
    }
}
