package defaultpackage;

import android.app.Activity;

public class AdResultListener extends DelayedTask {

    public final Activity activity;
    public final DelayedTask onRewarded;

    public AdResultListener(Activity activity, int mode, DelayedTask onRewarded) {
        super(mode);
        this.activity = activity;
        this.onRewarded = onRewarded;
    }

    @Override
    public void run() {
        if (onRewarded != null && activity != null && !activity.isFinishing()) {
            onRewarded.execute();
        }
    }
}
