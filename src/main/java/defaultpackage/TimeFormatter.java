package defaultpackage;

import java.util.Locale;

/** A duration in milliseconds as seconds with one decimal, e.g. 1530 gives "1.5". */
public class TimeFormatter {

    public static String format(long millis) {
        return String.format(Locale.US, "%.1f", millis / 1000.0);
    }
}
