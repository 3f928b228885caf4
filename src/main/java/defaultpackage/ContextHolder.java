package defaultpackage;

import android.content.Context;

/** Another name of {@link AppContextHolder}. */
public class ContextHolder extends AppContextHolder {

    public static void init(Context context) {
        if (getContext() == null) {
            setContext(context);
        }
    }
}
