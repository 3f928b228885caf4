package defaultpackage;

import android.util.Log;

/** State of the user and of the ad SDK set-up, plus the debug log helpers the screens use. */
public class UserStateChecker {

    public static final UserStateChecker INSTANCE = new UserStateChecker();

    public static UserStateChecker getInstance() {
        return INSTANCE;
    }

    public static boolean isActive() {
        return OaidActiveManager.getInstance(AppContextHolder.getContext()).isUserStateValid();
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public boolean isInitialized() {
        return AppContextHolder.getContext() != null;
    }

    /** The app id given to the ad SDK: the app's package name. */
    public String getAppId() {
        return AppContextHolder.getContext().getPackageName();
    }
}
