package defaultpackage;

/** Reads a system property, giving the default where it is missing or may not be read. */
public class SystemProperties {
    public static String getProperty(String key, String defaultValue) {
        try {
            return System.getProperty(key, defaultValue);
        } catch (SecurityException e) {
            return defaultValue;
        }
    }
}
