package defaultpackage;

public class BehaviorReporter {

    private static final BehaviorReporter INSTANCE = new BehaviorReporter();
    private int usageCount;
    private double totalPrice;

    public static BehaviorReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void recordUsage(boolean notifyAdManager, double price, String sceneId, boolean useTimerLimit) {
        usageCount++;
        totalPrice += price;
        if (notifyAdManager) {
            AdManager.getInstance().setShown(true);
        }
    }
}
