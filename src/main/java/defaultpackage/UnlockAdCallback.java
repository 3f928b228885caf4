package defaultpackage;

import com.components.GenderSwapReportActivity;

/** Runs after the unlock ad of the gender swap report: the photo shows and the report is requested. */
public class UnlockAdCallback extends DelayedTask {

    public final GenderSwapReportActivity activity;

    public UnlockAdCallback(GenderSwapReportActivity activity, int mode) {
        super(mode);
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.applyLocalResult();
    }
}
