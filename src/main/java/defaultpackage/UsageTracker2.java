package defaultpackage;

public class UsageTracker2 extends UsageTracker {

    public static final UsageTracker2 INSTANCE = new UsageTracker2();

    public static UsageTracker2 getInstance() {
        return INSTANCE;
    }

    public static UsageTracker2 getCurrent() {
        return INSTANCE;
    }

    public static UsageTracker2 current() {
        return INSTANCE;
    }
}
