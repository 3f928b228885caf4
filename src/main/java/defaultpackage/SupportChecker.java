/*
 * Support condition that reports every context as supported, annotated as requiring API level 28.
 */
package defaultpackage;

import android.content.Context;
import android.support.annotation.RequiresApi;

public class SupportChecker implements SupportCondition {

    @RequiresApi(api = 28)
    @Override
    public boolean isSupported(Context context) {
        return true;
    }
}
