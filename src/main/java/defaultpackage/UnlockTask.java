package defaultpackage;

import com.components.MattingEditActivity;
import com.landelor.camera.bean.MattingBean;

/** Runs after the unlock ad of a matting item: the AdUnlockTask of that item. */
public class UnlockTask extends AdUnlockTask {

    public UnlockTask(MattingEditActivity activity, int mode, DelayedTask helper, MattingBean bean) {
        super(activity, mode, helper, bean);
    }
}
