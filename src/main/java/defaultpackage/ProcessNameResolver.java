package defaultpackage;

import android.content.Context;

/** Main-process checks of ProcessUtils under the names the statistics code uses. */
public class ProcessNameResolver extends ProcessUtils {

    public static boolean isInMainProcess(Context context) {
        return isMainProcess(context);
    }
}
