/*
 * Delayed task that, when run, first calls onStartLoading on the activity and then processes the
 * activity's firstPhotoPath.
 */
package defaultpackage;

import com.components.FutureBabyReportActivity;

public class FutureBabyReportTask extends DelayedTask {

    public final FutureBabyReportActivity activity;

    public FutureBabyReportTask(FutureBabyReportActivity activity, int delay) {
        super(delay);
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onStartLoading();
        activity.processImage(activity.firstPhotoPath);
    }
}
