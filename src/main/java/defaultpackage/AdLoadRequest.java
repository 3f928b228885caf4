package defaultpackage;

import com.components.BaseReportActivity;

public class AdLoadRequest extends DelayedTask {

    public final BaseReportActivity activity;

    public AdLoadRequest(BaseReportActivity activity, int mode) {
        super(mode);
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity != null && !activity.isFinishing()) {
            activity.onResultViewReady();
        }
    }
}
