package defaultpackage;

import java.util.Locale;

public class AutoLinkEnum {

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
