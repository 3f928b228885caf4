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
        // The handle returned by startScan is stored as the activity's pending scan. The
        // completion task uses request id 1.
        MainActivity.setPendingScan(activity, MainActivity.getFaceScanner(activity).startScan(activity, new DelayedTask(1) {
            @Override
            public void run() {
                // Recording the item as used and applying the scan only happen when canApplyResult
                // allows. The refresh below runs either way.
                if (MainActivity.canApplyResult(activity)) {
                    ItemUsageRecorder.getInstance().markUsed(bean.getItemId());
                    MainActivity.applyFaceScan(activity, bean, faceKey, true, selected, title);
                }

                // Runs on the UI thread after 1000 ms. The panel and its adapter may be null, so
                // both are checked.
                ThreadPool.runUITask(()->{
                    if (MainActivity.getFacePanel(activity) != null && MainActivity.getFacePanel(activity).adapter != null) MainActivity.getFacePanel(activity).adapter.notifyDataSetChanged();
                    activity.guideVisible = true;
                }, 1000L);
            }
        }));
    }
}
