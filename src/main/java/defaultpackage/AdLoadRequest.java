package defaultpackage;

import com.components.AgingScannerReportActivity;

/** AgingScannerReportActivity's name for ScannerReportTask: loads the result once the watch-ad ad is done. */
public class AdLoadRequest extends ScannerReportTask {

    public AdLoadRequest(AgingScannerReportActivity activity, int mode) {
        super(activity, mode);
    }
}
