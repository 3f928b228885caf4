package defaultpackage;

import android.content.Context;

/** Another name of {@link CpuViewOptions}, used by the main flow list. */
public class CpuAdBinder extends CpuViewOptions {

    public CpuAdBinder(Context context) {
        super(context);
    }
}
