package defaultpackage;

import com.components.PreviousLifeReportActivity;

public class ActivityReportTask extends BaseRunnable {
    public final PreviousLifeReportActivity activity;

    public ActivityReportTask(PreviousLifeReportActivity activity, int loginType) {
        super(loginType);
        this.activity = activity;
    }

    @Override
    public void run() {
        PreviousLifeReportActivity.triggerLoad(activity);
    }
}
