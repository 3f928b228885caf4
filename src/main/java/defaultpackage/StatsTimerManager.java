package defaultpackage;

/** The ad statistics SDK's timer: notes when it was started. */
public class StatsTimerManager {
    public static volatile long startTime;

    public static void startTimer() {
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }
}
