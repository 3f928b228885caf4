package defaultpackage;

/** Records of the home popup and exit retention popup, kept until their result is reported. */
public class RecordPrefs extends PopupCounter {

    public static String getHomePopupStyle() {
        return getPendingPopupStyle();
    }

    public static void setHomePopupStyle(String style) {
        setPendingPopupStyle(style);
    }

    public static String getRetentionPopupRecord() {
        return getPendingExitRetention();
    }

    public static void setRetentionPopupRecord(String record) {
        setPendingExitRetention(record);
    }

    public static boolean isFirstOldPopup() {
        return isFirstKey("HomePageOldPopupResult");
    }

    public static boolean isFirstKidPopup() {
        return isFirstKey("HomePageKidPopupResult");
    }
}
