package defaultpackage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** An event time: a date in a time zone, written as the analytics expect; the zone is either the default one or given. */
public class DateTimeValue extends TimeValue {

    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    public final Date date;
    public final TimeZone zone;
    public boolean defaultZone;
    public boolean explicitZone;

    public DateTimeValue(Date date, TimeZone zone) {
        this.date = date;
        this.zone = zone == null ? TimeZone.getDefault() : zone;
    }

    public void markDefaultZone() {
        defaultZone = true;
    }

    public void setExplicitZone(boolean explicit) {
        explicitZone = explicit;
    }

    public String getTime() {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        format.setTimeZone(zone);
        return format.format(date);
    }

    /** The zone's offset from UTC in hours at this date, or null for the default zone. */
    public Double getZoneOffset() {
        if (defaultZone && !explicitZone) {
            return null;
        }
        return zone.getOffset(date.getTime()) / 3600000.0;
    }
}
