package defaultpackage;

import android.content.Context;

/** A user is new on the day the app was installed. */
public class UserChecker {

    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static boolean isNewUser(Context context) {
        AppState.initInstallTime();
        return System.currentTimeMillis() - AppState.getInstallTime() < DAY_MILLIS;
    }
}
