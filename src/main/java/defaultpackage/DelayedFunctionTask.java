package defaultpackage;

import com.components.MainActivity;
import com.landelor.camera.bean.FaceScanBean;

/** MainActivity's name for FaceScanTask: after the unlock dialog's ad, unlocks the function and opens it. */
public class DelayedFunctionTask extends FaceScanTask {

    public DelayedFunctionTask(MainActivity activity, int mode, FaceScanBean item, String entrance, boolean doApply, String extras) {
        super(activity, mode, item, entrance, doApply, extras);
    }
}
