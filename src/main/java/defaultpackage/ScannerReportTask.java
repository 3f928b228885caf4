/*
 * A delayed task whose run calls loadResult on the stored activity; the delay value goes straight
 * to the DelayedTask constructor.
 */
package defaultpackage;

import com.components.AgingScannerReportActivity;

public class ScannerReportTask extends DelayedTask {
    public final AgingScannerReportActivity activity;

    public ScannerReportTask(AgingScannerReportActivity activity, int delayed) {
        super(delayed);
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadResult();
    }
}
