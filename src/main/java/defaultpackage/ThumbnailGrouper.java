package defaultpackage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** A point in time that gallery thumbnails are grouped against: same day, the day before, the week, the month. */
public class ThumbnailGrouper {

    public final long timestamp;
    public final Calendar calendar = Calendar.getInstance();

    public ThumbnailGrouper() {
        this(System.currentTimeMillis());
    }

    public ThumbnailGrouper(long timestamp) {
        this.timestamp = timestamp;
        calendar.setTimeInMillis(timestamp);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getMode() {
        return timestamp;
    }

    public long getGroupResult() {
        return timestamp;
    }

    public final long dayNumber() {
        return TimeUtils.toDayNumber(timestamp);
    }

    public boolean isSameDay(ThumbnailGrouper other) {
        return other != null && dayNumber() == other.dayNumber();
    }

    /** True when this is the day before the other's day. */
    public boolean isPreviousDay(ThumbnailGrouper other) {
        return other != null && other.dayNumber() - dayNumber() == 1;
    }

    /** True when this lies less than {@code days} days before the other. */
    public boolean isWithinDays(ThumbnailGrouper other, int days) {
        if (other == null) {
            return false;
        }
        long diff = other.dayNumber() - dayNumber();
        return diff >= 0 && diff < days;
    }

    public boolean isSameMonth(ThumbnailGrouper other) {
        return other != null && calendar.get(Calendar.YEAR) == other.calendar.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == other.calendar.get(Calendar.MONTH);
    }

    public String getDayName() {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date(timestamp));
    }

    public String getDateLabel() {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date(timestamp));
    }
}
