package defaultpackage;

/**
 * Day checks of the ad counters. isExpired answers true while the stored time still lies in the
 * same calendar day as now; on a new day it is false and the counters start again.
 */
public class TimeChecker {

    public static boolean isExpired(long now, long stored) {
        return stored > 0 && TimeUtils.dayOf(now) == TimeUtils.dayOf(stored);
    }
}
