package defaultpackage;

import java.util.Date;

/** An unlock holds for a day from the time it was stored. */
public class ExpiryChecker {

    public static final long VALID_MILLIS = 24L * 60 * 60 * 1000;

    public static boolean isExpired(Date time) {
        return time == null || System.currentTimeMillis() - time.getTime() > VALID_MILLIS;
    }
}
