package defaultpackage;

import android.view.View;

import com.components.AnimalPredictReportActivity;

/** Runs after the reward ad of the animal-predict report: the mask goes and the report loads. */
public class ReportAdAction extends DelayedTask {

    public final AnimalPredictReportActivity activity;

    public ReportAdAction(AnimalPredictReportActivity activity, int mode) {
        super(mode);
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mReportMaskLayout.setVisibility(View.GONE);
        activity.mShareBtn.setVisibility(View.VISIBLE);
        activity.mSaveBtn.setVisibility(View.VISIBLE);
        activity.reloadReport();
    }
}
