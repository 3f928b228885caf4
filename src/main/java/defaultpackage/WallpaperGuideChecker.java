package defaultpackage;

/** Whether the splash may skip the set-wallpaper guide. */
public class WallpaperGuideChecker {

    /** The review channel shows no wallpaper guide. */
    public static boolean isChannelDisabled() {
        return PushStatus.isReviewMode();
    }

    /** The user has already seen the system wallpaper-setting screen once. */
    public static boolean isUserDisabled() {
        return !AppState.isSysWaSeFirstShow();
    }
}
