package defaultpackage;

/** A scheduled task: runs at most once per interval, at the given points, while enabled. */
public abstract class TaskBase {

    public final TaskConfig config;
    public boolean activated;

    public TaskBase(TaskConfig config) {
        this.config = config;
    }

    public abstract long[] getPoints();

    public abstract boolean shouldActivate();

    public abstract String getName();

    public abstract long getIntervalMillis();

    public abstract boolean isEnabled();

    /** Runs the check when the interval since the last run has passed; true when it activated. */
    public boolean runIfDue() {
        long now = System.currentTimeMillis();
        if (!isEnabled() || !config.enabled || now - config.lastRunMillis < getIntervalMillis()) {
            return false;
        }
        config.lastRunMillis = now;
        return shouldActivate();
    }
}
