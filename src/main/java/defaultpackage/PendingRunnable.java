package defaultpackage;

/** A delayed task kept by a screen until the moment it can run. */
public abstract class PendingRunnable extends DelayedTask {

    public PendingRunnable(int mode) {
        super(mode);
    }
}
