package defaultpackage;

/** Switches of the app's ads: video ads, list (card) ads, and ads on the call-show screens for ad-free users. */
public class ShowConfig {
    public static boolean isShowVideo = true;
    public static boolean enabled = true;
    // When set, ads are shown even to an ad-free user.
    public static boolean hiddenAdEnabled = false;
}
