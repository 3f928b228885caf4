package defaultpackage;

import java.util.Locale;

public class NumberFormatter {

    public static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public static String format(long value) {
        return String.valueOf(value);
    }
}
