package defaultpackage;

import android.view.View;

import com.components.OtherReportActivity;

/** Runs after the reward ad of a report: loading and mask go, and the selected effect is applied. */
public class ReportAdLoader extends DelayedTask {

    public final OtherReportActivity activity;

    public ReportAdLoader(OtherReportActivity activity, int mode) {
        super(mode);
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showLoading(false);
        activity.mReportMaskLayout.setVisibility(View.GONE);
        activity.checkTabSelected();
    }
}
