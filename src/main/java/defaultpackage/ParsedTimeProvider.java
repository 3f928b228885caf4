package defaultpackage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time calibrated from given times: the first that parses (milliseconds, or "yyyy-MM-dd HH:mm:ss.SSS")
 * is taken as now, and the clock runs on from it.
 */
public class ParsedTimeProvider implements TimeProvider {

    public final long offset;

    public ParsedTimeProvider(String... times) {
        long found = 0;
        for (String time : times) {
            Long parsed = parse(time);
            if (parsed != null) {
                found = parsed - System.currentTimeMillis();
                break;
            }
        }
        offset = found;
    }

    public static Long parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat(DateTimeValue.PATTERN, Locale.CHINA).parse(time).getTime();
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis() + offset;
    }

    @Override
    public java.util.Date getDate() {
        return new java.util.Date(getTime());
    }
}
