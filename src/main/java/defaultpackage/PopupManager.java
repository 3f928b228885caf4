package defaultpackage;

/** Counts the ads that may lead to a popup and whether the app is in the foreground. */
public class PopupManager extends UsageTracker {

    public static final PopupManager INSTANCE = new PopupManager();

    public boolean foreground;
    public int pendingPopups;

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public synchronized void showPopup(boolean notify, double price, String sceneId, boolean useTimerLimit) {
        recordUsage(notify, price, sceneId, useTimerLimit);
        if (notify) {
            pendingPopups++;
        }
    }

    public void onAppForeground() {
        foreground = true;
        startTracking();
    }

    public void onAppBackground() {
        foreground = false;
        stopTracking();
    }
}
