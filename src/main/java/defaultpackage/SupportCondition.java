package defaultpackage;

import android.content.Context;

/** Whether a feature is supported on this device. */
public interface SupportCondition extends ContextPredicate {
    boolean isSupported(Context context);
}
