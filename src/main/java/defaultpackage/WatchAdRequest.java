package defaultpackage;

import android.view.View;

import com.components.AiCartoonReportActivity2;

/** Runs after the reward ad of the cartoon report: the mask goes and the chosen template is applied. */
public class WatchAdRequest extends DelayedTask {

    public final AiCartoonReportActivity2 activity;

    public WatchAdRequest(AiCartoonReportActivity2 activity, int mode) {
        super(mode);
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.layout_mask.setVisibility(View.GONE);
        if (activity.selectedItem != null) {
            activity.checkModels2(activity.selectedItem);
        }
    }
}
