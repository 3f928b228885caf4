package defaultpackage;

import com.components.AiCartoonReportActivity2;

/** Runs after the reward ad of the cartoon report; the request does the unlock. */
public class RewardAdCallback extends DelayedTask {

    public final AiCartoonReportActivity2 activity;
    public final WatchAdRequest request;

    public RewardAdCallback(AiCartoonReportActivity2 activity, int mode, WatchAdRequest request) {
        super(mode);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
