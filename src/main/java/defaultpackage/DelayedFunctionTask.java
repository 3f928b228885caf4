package defaultpackage;

import com.components.MainActivity;
import com.landelor.camera.bean.FaceScanBean;

/** Opens a function from the main screen once the ad shown before it is done. */
public class DelayedFunctionTask extends DelayedTask {

    public final MainActivity activity;
    public final FaceScanBean item;
    public final String entrance;
    public final boolean doApply;
    public final String extras;

    public DelayedFunctionTask(MainActivity activity, int mode, FaceScanBean item, String entrance, boolean doApply, String extras) {
        super(mode);
        this.activity = activity;
        this.item = item;
        this.entrance = entrance;
        this.doApply = doApply;
        this.extras = extras;
    }

    @Override
    public void run() {
        activity.openFunctionWithParams(item, entrance, false, doApply, extras);
    }
}
