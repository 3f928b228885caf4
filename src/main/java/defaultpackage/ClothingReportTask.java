package defaultpackage;

import com.components.ClothingReportActivity2;

public class ClothingReportTask extends DelayedTask {
    public final ClothingReportActivity2 activity;
    public final DelayedTask task;

    public ClothingReportTask(ClothingReportActivity2 activity, int delayTime, DelayedTask task) {
        super(delayTime);
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        this.activity.handleTask(task);
    }
}
