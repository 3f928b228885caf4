package defaultpackage;

import com.components.BaseReportActivity;

public class AdRequest extends DelayedTask {

    public final BaseReportActivity activity;

    public AdRequest() {
        this(null, 0);
    }

    public AdRequest(BaseReportActivity activity, int mode) {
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
