package defaultpackage;

import com.components.BeautyContestReportActivity;
import com.components.RejuvenationReportActivity;

/** Runs after the reward ad of a report screen: the mask goes and the result shows. */
public class WatchAdCallback extends DelayedTask {

    public final Runnable action;

    public WatchAdCallback(final BeautyContestReportActivity activity, int mode) {
        super(mode);
        this.action = () -> {
            activity.bindImages();
            activity.showResultViews();
        };
    }

    public WatchAdCallback(final RejuvenationReportActivity activity, int mode) {
        super(mode);
        this.action = activity::refreshEffect;
    }

    @Override
    public void run() {
        action.run();
    }
}
