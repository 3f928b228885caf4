package defaultpackage;

/** A duration in milliseconds as a time bucket tag in seconds, such as "0-1s", "3-5s" or "60s+". */
public class DurationFormatter {

    public static final int[] BOUNDS = {1, 2, 3, 5, 10, 20, 30, 60};

    public static String format(long millis) {
        long seconds = millis / 1000;
        int low = 0;
        for (int bound : BOUNDS) {
            if (seconds < bound) {
                return low + "-" + bound + "s";
            }
            low = bound;
        }
        return low + "s+";
    }
}
