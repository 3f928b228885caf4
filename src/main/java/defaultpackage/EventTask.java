package defaultpackage;

/** A repeating job of the event sender: how often it runs, whether it may, and one run. */
public abstract class EventTask implements Runnable {

    public final EventEnvironment env;

    public EventTask(EventEnvironment env) {
        this.env = env;
    }

    public abstract boolean sendBatch();

    public abstract long getInterval();

    public abstract boolean isEnabled();

    /** The waits (ms) before the first runs. */
    public abstract long[] getDelays();

    public abstract String getName();

    @Override
    public void run() {
        if (isEnabled()) {
            sendBatch();
        }
    }
}
