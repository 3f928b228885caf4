/*
 * Runs a Runnable after a delay on a thread chosen by an integer mode. A caller either subclasses
 * with run() and calls start(), which uses the delay given at construction, or passes a Runnable
 * to the static runWithMode, which wraps it in an anonymous task and starts it at once. Every
 * other entry point forwards to runWithDelay.
 */
package defaultpackage;

import android.os.Looper;

import com.zentetec.common.utils.thread.ThreadPool;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class DelayedTask implements Runnable {
    static public void runWithMode(Runnable run, long delay, int mode) {
        new DelayedTask((long) delay, mode) {
            @Override
            public void run() {
                // A null run still schedules the wrapper, which then does nothing when it fires.
                if (run != null) {
                    run.run();
                }
            }
        }.start();
    }

    public final long delayMillis;
    public final int mode;

    public DelayedTask(int mode) {
        this(0, mode);
    }

    public DelayedTask(long delayMillis, int mode) {
        this.delayMillis = delayMillis;
        this.mode = mode;
    }

    // mode 0: run directly, 1: UI thread, 2: background pool, 3: one-shot scheduler
    public void runWithDelay(long delayMillis) {
        // Mode 0 ignores delayMillis and runs on the caller's thread. A mode outside 0–3 does
        // nothing at all.
        if (mode == 0) {
            run();
        } else if (mode == 1) {
            // On the main thread with delay 0 the task runs inline. With a delay of 100, or when
            // called from another thread, it is posted through ThreadPool.
            if (Looper.getMainLooper() == Looper.myLooper() && delayMillis == 0) {
                run();
            } else {
                ThreadPool.runUITask(this, delayMillis);
            }
        } else if (mode == 2) {
            ThreadPool.runOnNonUIThread(this, delayMillis);
        } else if (mode == 3) {
            // Each call creates a new single-thread scheduler. Calling shutdown right after
            // scheduling still lets the already scheduled delayed task run, since that is the
            // executor's default, and the thread then ends.
            ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
            scheduledExecutorService.schedule(
                    this, delayMillis, TimeUnit.MILLISECONDS);
            scheduledExecutorService.shutdown();
        }
    }

    public void start() {
        runWithDelay(delayMillis);
    }

    public static void schedule(Runnable run, long delay, int mode) {
        runWithMode(run, delay, mode);
    }

    public static void postDelayed(Runnable run, long delay, int mode) {
        runWithMode(run, delay, mode);
    }

    public void execute() {
        start();
    }

    /**
     * These take the delay passed in rather than the stored delayMillis field.
     */
    public void executeDelayed(long delayMillis) {
        runWithDelay(delayMillis);
    }

    public void schedule(long delayMillis) {
        runWithDelay(delayMillis);
    }

    /** The ad this task waited for will not come: the task goes on at once. */
    public void onCancel() {
        runWithDelay(0);
    }
}
