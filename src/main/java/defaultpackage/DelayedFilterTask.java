package defaultpackage;

import com.components.AiCartoonReportActivity;

/** After the watch-ad click, runs the cartoon filter of the selected item. */
public class DelayedFilterTask implements Runnable {

    public final AiCartoonReportActivity activity;

    public DelayedFilterTask(AiCartoonReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        int position = activity.filterAdapter.getSelectedPosition();
        if (position >= 0 && position < activity.filterItems.size()) {
            activity.applyCartoon(position);
        }
    }
}
