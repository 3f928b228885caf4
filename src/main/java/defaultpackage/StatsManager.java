package defaultpackage;

import android.content.Context;

/** Holds the ad statistics SDK's context once it is started on the main thread. */
public class StatsManager {
    public static Context context;

    public static void initInMainThread(Context context) {
        StatsManager.context = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
