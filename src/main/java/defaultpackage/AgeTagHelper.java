package defaultpackage;

public class AgeTagHelper {

    private static String tag = "";

    public static String getTag() {
        return tag;
    }

    public static void setTag(String value) {
        tag = value == null ? "" : value;
    }
}
