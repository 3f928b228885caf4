package defaultpackage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** Local calendar day number of a time in millis. */
    public static long dayOf(long millis) {
        return toDayNumber(millis);
    }

    public static long toDayNumber(long millis) {
        long offset = TimeZone.getDefault().getOffset(millis);
        return (millis + offset) / (24L * 60 * 60 * 1000);
    }

    public static String getFormattedDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
