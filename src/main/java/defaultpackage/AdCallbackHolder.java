package defaultpackage;

import android.app.Activity;

import com.components.BaseReportActivity;

public class AdCallbackHolder extends DelayedTask {

    public final Activity activity;

    public AdCallbackHolder(Activity activity, int mode) {
        super(mode);
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity instanceof BaseReportActivity && !activity.isFinishing()) {
            ((BaseReportActivity) activity).onResultViewReady();
        }
    }
}
