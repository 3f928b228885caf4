package defaultpackage;

import com.landelor.camera.bean.FaceScanBean;
import com.components.MainActivity;
import com.zentetec.common.utils.thread.ThreadPool;

/**
 * Starts a face scan and, once it completes, applies the result if the activity still accepts it.
 */
public class FaceScanTask extends DelayedTask {
    public final MainActivity activity;
    public final FaceScanBean bean;
    public final String faceKey;
    public final boolean selected;
    public final String title;

    public FaceScanTask(MainActivity activity, int requestId, FaceScanBean bean, String faceKey, boolean selected, String title) {
        super(requestId);
        this.activity = activity;
        this.bean = bean;
        this.faceKey = faceKey;
        this.selected = selected;
        this.title = title;
    }

    @Override
    public void run() {
        // Whether the unlock ad could be shown is stored on the activity. The
        // completion task uses request id 1.
        MainActivity.accessSetEnterAdShown(activity, MainActivity.accessUnlockFuncAd(activity).showAdWithCallback(activity, new DelayedTask(1) {
            @Override
            public void run() {
                // Unlocking the item and opening the function only happen when accessEnterAdShown
                // allows (the ad was shown). The refresh below runs either way.
                if (MainActivity.accessEnterAdShown(activity)) {
                    CampaignManager.getInstance().unlockFunction(bean.getItemId());
                    MainActivity.accessOpenFunctionWithParams(activity, bean, faceKey, true, selected, title);
                }

                // Runs on the UI thread after 1000 ms. The panel and its adapter may be null, so
                // both are checked.
                ThreadPool.runUITask(()->{
                    if (MainActivity.accessMainFragment(activity) != null && MainActivity.accessMainFragment(activity).adapter != null) MainActivity.accessMainFragment(activity).adapter.notifyDataSetChanged();
                    activity.guideVisible = true;
                }, 1000L);
            }
        }));
    }
}
