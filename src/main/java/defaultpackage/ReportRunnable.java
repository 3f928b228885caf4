/*
 * Wraps a delayed task so that, when run, it passes that task to the activity's runTask method
 * instead of running it itself.
 */
package defaultpackage;

import com.components.ExoticBlendReportActivity2;

/**
 * Task delayed for later execution.
 */
public class ReportRunnable extends DelayedTask {

    public final ExoticBlendReportActivity2 activity;
    public final DelayedTask task;

    public ReportRunnable(final ExoticBlendReportActivity2 activity,
                          final int delay, DelayedTask task) {
        super(delay);
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        activity.runTask(task);
    }
}
