package defaultpackage;

/** Settings of a scheduled task: when it last ran and whether it may run at all. */
public class TaskConfig {
    public long lastRunMillis;
    public boolean enabled = true;
}
