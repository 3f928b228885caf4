package defaultpackage;

public class ActiveTimeTracker {

    private static final ActiveTimeTracker INSTANCE = new ActiveTimeTracker();

    public static ActiveTimeTracker getInstance() {
        return INSTANCE;
    }

    public long getLastTime() {
        return System.currentTimeMillis();
    }
}
