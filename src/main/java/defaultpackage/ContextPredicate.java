package defaultpackage;

import android.content.Context;

/** Whether something is supported in a context. */
public interface ContextPredicate {

    boolean isSupported(Context context);

    default boolean test(Context context) {
        return isSupported(context);
    }
}
