package defaultpackage;

import com.components.ClothingReportActivity;

public class AdWatchTask extends DelayedTask {

    public final ClothingReportActivity activity;

    public AdWatchTask(ClothingReportActivity activity, int delay) {
        super(delay);
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ClothingReportActivity.isTabSwitching(activity)) {
            ClothingReportActivity.setLoading(activity, true);
            activity.loadTemplate(ClothingReportActivity.getTemplateId(activity));
        } else {
            activity.onFinishLoading();
            ClothingReportActivity.getReporter(activity).report(ClothingReportActivity.getTemplateId(activity),
                    ClothingReportActivity.getAdSlot(activity), "ADWatched");
        }
    }
}
