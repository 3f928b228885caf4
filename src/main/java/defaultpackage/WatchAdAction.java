package defaultpackage;

import com.components.FutureBabyReportActivity;
import com.components.PastAndPresentActivity;

/** Runs after the reward ad of a report screen: the screen loads its locked result. */
public class WatchAdAction extends DelayedTask {

    public final Runnable action;

    public WatchAdAction(final FutureBabyReportActivity activity, int mode) {
        super(mode);
        this.action = new FutureBabyReportTask(activity, mode);
    }

    public WatchAdAction(final PastAndPresentActivity activity, int mode) {
        super(mode);
        this.action = () -> PastAndPresentActivity.refreshActivity(activity);
    }

    @Override
    public void run() {
        action.run();
    }
}
