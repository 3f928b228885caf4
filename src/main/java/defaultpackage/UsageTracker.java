package defaultpackage;

/**
 * Sums the ad shows, the ad revenue and the foreground time of the app. The subclasses keep the
 * same sums for their own consumers.
 */
public class UsageTracker {

    public static final UsageTracker INSTANCE = new UsageTracker();

    public int showCount;
    public double revenue;
    public int usageCount;
    public double usageRevenue;
    public String lastScene;
    public String lastPosition;
    public boolean timerLimited;
    public long startMillis;
    public double totalMillis;
    public boolean running;

    public static UsageTracker getInstance() {
        return INSTANCE;
    }

    /** One ad shown at the given price (bid price, in thousandths). */
    public synchronized void update(boolean shown, double price, String adPosition, boolean fromCache) {
        if (shown) {
            showCount++;
            revenue += price;
            lastPosition = adPosition;
        }
    }

    /** One ad closed after use in a scene. */
    public synchronized void recordUsage(boolean notify, double price, String sceneId, boolean useTimerLimit) {
        if (notify) {
            usageCount++;
            usageRevenue += price;
        }
        lastScene = sceneId;
        timerLimited = useTimerLimit;
    }

    public synchronized void startTracking() {
        if (!running) {
            running = true;
            startMillis = System.currentTimeMillis();
        }
    }

    public synchronized void stopTracking() {
        if (running) {
            running = false;
            totalMillis += System.currentTimeMillis() - startMillis;
        }
    }

    public void resumeUsage() {
        startTracking();
    }

    public void stop() {
        stopTracking();
    }

    public void startAccumulating() {
        startTracking();
    }

    public void stopAccumulating() {
        stopTracking();
    }

    /** Foreground time so far, the running stretch included. */
    public synchronized Double getTotalMillis() {
        double total = totalMillis;
        if (running) {
            total += System.currentTimeMillis() - startMillis;
        }
        return total;
    }
}
