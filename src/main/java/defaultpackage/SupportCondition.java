package defaultpackage;

import android.content.Context;

/** Whether a feature is supported on this device. */
public interface SupportCondition {
    boolean isSupported(Context context);
}
