package defaultpackage;

import java.text.DecimalFormat;

public class DecodeTimeLogger {
    public static volatile long callCount;

    public static volatile long totalTimeMs;

    public static DecimalFormat averageFormat;

    public long now() {
        return System.currentTimeMillis();
    }

    public synchronized void logDecodeTime(long start, String tag, String text) {
        long millis = System.currentTimeMillis() - start;
        // Restart the statistics before either counter would overflow
        if (Long.MAX_VALUE - callCount < 1 || Long.MAX_VALUE - totalTimeMs < millis) {
            callCount = totalTimeMs = 0L;
        }
        callCount += 1L;
        totalTimeMs += millis;
        if (averageFormat == null) {
            averageFormat = new DecimalFormat("#.##");
        }
        double average = (double) totalTimeMs / callCount;
        LogUtil.debug(tag, "decode use time %dms, average %sms. %s", millis, averageFormat.format(average), text);
    }
}
