/*
 * Sets the current thread's priority with Process.setThreadPriority, then runs the delegate. The
 * new priority stays in place after the delegate returns.
 */
package defaultpackage;

public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;
    public final int priority;

    public PriorityRunnable(Runnable delegate, int priority) {
        this.delegate = delegate;
        this.priority = priority;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(priority);
        delegate.run();
    }
}
