package defaultpackage;

/** Another name of CountryResolver's country lookup. */
public class AutoLinkEnum {

    public static String getCountryCode() {
        return CountryResolver.getCountryCode();
    }
}
