package defaultpackage;

public class UsageMonitor extends UsageTracker {

    public static final UsageMonitor INSTANCE = new UsageMonitor();

    public static UsageMonitor getInstance() {
        return INSTANCE;
    }
}
