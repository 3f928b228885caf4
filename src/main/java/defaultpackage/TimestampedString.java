package defaultpackage;

/** A string value with the time it was stored, written as "timestamp|value". */
public class TimestampedString {
    public final long timestamp;
    public final String value;

    public TimestampedString(long timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getValue() {
        return value;
    }

    public static TimestampedString parse(String text) {
        if (text == null) {
            return null;
        }
        int sep = text.indexOf('|');
        if (sep <= 0) {
            return null;
        }
        try {
            return new TimestampedString(Long.parseLong(text.substring(0, sep)), text.substring(sep + 1));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return timestamp + "|" + value;
    }
}
