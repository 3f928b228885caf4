package defaultpackage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates of today. */
public class DateUtil {

    public static boolean isToday(long time) {
        return android.text.format.DateUtils.isToday(time);
    }

    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
