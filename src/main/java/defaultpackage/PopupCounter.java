package defaultpackage;

/**
 * Popup and first-visit counters of the app, on the same store as AppState (it adds the names the
 * popup screens use).
 */
public class PopupCounter extends AppState {

    public static final String KEY_PENDING_POPUP_STYLE = "pending_popup_style";
    public static final String KEY_PENDING_EXIT_RETENTION = "pending_exit_retention";
    public static final String KEY_OLD_POPUP_STYLE = "old_popup_style";
    public static final String KEY_KID_POPUP_STATISTIC = "kid_popup_statistic";
    public static final String KEY_RETENTION_STATISTIC = "retention_statistic";
    public static final String KEY_MASK_CLICK_COUNT = "report_mask_click_count";
    public static final String KEY_MODEL_TAB_SHOWN = "photo_select_model_tab_shown";
    public static final String KEY_MAIN_CHANNEL = "main_channel";
    public static final String KEY_KID_MODE = "kid_mode";
    public static final String KEY_OLD_MODE = "old_mode";
    public static final String KEY_POPUP_CLICK_COUNT = "popup_click_count";
    public static final String KEY_AD_SHOW_COUNT = "popup_ad_show_count";
    public static final String KEY_AD_CLICK_COUNT = "popup_ad_click_count";
    public static final String KEY_WALLPAPER_LIMIT = "wallpaper_limit";
    public static final String KEY_WALLPAPER_SHOW_COUNT = "wallpaper_detail_show_count";
    public static final String KEY_WATCH_YES_COUNT = "watch_result_yes_count";
    public static final String KEY_RECOMMEND_URL = "recommend_popup_url";
    public static final String KEY_REC_POPUP_COUNT = "home_rec_popup_show_count";
    public static final String KEY_REC_POPUP_ENABLED = "home_rec_popup_enabled";
    public static final String KEY_SINGLE_SHOW_COUNT = "retain_single_show_count";
    public static final String KEY_ALBUM_SHOW_COUNT = "retain_album_show_count";
    public static final String KEY_START_COUNT = "key_start_count";
    public static final String KEY_COLLAGE_INIT = "collage_init";

    public static PreferenceHelper prefs() {
        return PreferenceHelper.getPreferences();
    }

    public static String getPendingPopupStyle() {
        return prefs().get(KEY_PENDING_POPUP_STYLE, "");
    }

    public static void setPendingPopupStyle(String style) {
        prefs().put(KEY_PENDING_POPUP_STYLE, style);
    }

    public static String getPendingExitRetention() {
        return prefs().get(KEY_PENDING_EXIT_RETENTION, "");
    }

    public static void setPendingExitRetention(String value) {
        prefs().put(KEY_PENDING_EXIT_RETENTION, value);
    }

    public static String getOldPopupStyle() {
        return prefs().get(KEY_OLD_POPUP_STYLE, "");
    }

    public static void setOldPopupStyle(String style) {
        prefs().put(KEY_OLD_POPUP_STYLE, style);
    }

    public static String getKidPopupStatistic() {
        return prefs().get(KEY_KID_POPUP_STATISTIC, "");
    }

    public static void setKidPopupStatistic(String value) {
        prefs().put(KEY_KID_POPUP_STATISTIC, value);
    }

    public static String getRetentionStatistic() {
        return prefs().get(KEY_RETENTION_STATISTIC, "");
    }

    public static void setRetentionStatistic(String value) {
        prefs().put(KEY_RETENTION_STATISTIC, value);
    }

    public static String getRetentionInfo() {
        return getAppRetainInfo();
    }

    public static void setRetentionInfo(String info) {
        setAppRetainInfo(info);
    }

    public static boolean isFirstIn() {
        return isFirstToResult();
    }

    public static boolean isFirstIn(String type) {
        return isFirstKey(type);
    }

    public static boolean isFirstTime(String name) {
        return isFirstKey(name);
    }

    public static boolean isFirst(String name) {
        return isFirstKey(name);
    }

    public static int getFilterRetainCount() {
        return getFilterResultRetainTimes();
    }

    public static int getCommonRetainCount() {
        return getCommonResultRetainTimes();
    }

    public static int getPopupShowCount() {
        return getFilterResultRetainTimes();
    }

    /** Show count of the report's common retain dialog, which the report reads as getCommonRetainCount. */
    public static int getCount() {
        return getCommonResultRetainTimes();
    }

    public static void setCount(int count) {
        setCommonResultRetainTimes(count);
    }

    public static void increment() {
        prefs().put(KEY_MASK_CLICK_COUNT, prefs().get(KEY_MASK_CLICK_COUNT, 0) + 1);
    }

    /** The guide animation shows until the watch button has been clicked once. */
    public static boolean shouldShow() {
        return prefs().get(KEY_MASK_CLICK_COUNT, 0) < 1;
    }

    public static void init() {
        prefs().put(KEY_COLLAGE_INIT, true);
    }

    public static boolean canShow() {
        return !prefs().get(KEY_MODEL_TAB_SHOWN, false);
    }

    public static void markShown() {
        prefs().put(KEY_MODEL_TAB_SHOWN, true);
    }

    public static void markMainChannel() {
        prefs().put(KEY_MAIN_CHANNEL, true);
    }

    public static boolean isKidMode() {
        return prefs().get(KEY_KID_MODE, false);
    }

    public static boolean isOldMode() {
        return prefs().get(KEY_OLD_MODE, false);
    }

    public static boolean isFirstLaunch() {
        return isNewOpen();
    }

    public static void onFirstLaunch() {
        clearNewOpen();
    }

    public static int getStartCount() {
        return prefs().get(KEY_START_COUNT, 0);
    }

    public static String getLastDate() {
        return getOpenDate();
    }

    public static void setLastDate(String date) {
        setOpenDate(date);
    }

    public static void setPopupShowCount(int count) {
        setFilterResultRetainTimes(count);
    }

    public static void setPopupClickCount(int count) {
        prefs().put(KEY_POPUP_CLICK_COUNT, count);
    }

    public static void setAdShowCount(int count) {
        prefs().put(KEY_AD_SHOW_COUNT, count);
    }

    public static void setAdClickCount(int count) {
        prefs().put(KEY_AD_CLICK_COUNT, count);
    }

    public static boolean isFirstAdClick() {
        return isSplashAdClickFirst();
    }

    public static boolean isFirstAdShow() {
        return isSplashAdShowFirst();
    }

    public static boolean isFirstPermissionResult() {
        return isPermissionResultFirst();
    }

    public static boolean isFirstPermissionShow() {
        return isPermissionShowFirst();
    }

    public static void setLimit(int limit) {
        prefs().put(KEY_WALLPAPER_LIMIT, limit);
    }

    public static void countShow() {
        prefs().put(KEY_WALLPAPER_SHOW_COUNT, prefs().get(KEY_WALLPAPER_SHOW_COUNT, 0) + 1);
    }

    /** Path of the app's own photo folder. */
    public static String getPrefix() {
        return getPhotoSaveLocation();
    }

    public static boolean shouldShowGuide() {
        return prefs().get(KEY_WATCH_YES_COUNT, 0) < 1;
    }

    public static void onYesClicked() {
        prefs().put(KEY_WATCH_YES_COUNT, prefs().get(KEY_WATCH_YES_COUNT, 0) + 1);
    }

    public static void openUrl(String url) {
        prefs().put(KEY_RECOMMEND_URL, url);
    }

    public static void incrementShowCount() {
        prefs().put(KEY_REC_POPUP_COUNT, prefs().get(KEY_REC_POPUP_COUNT, 0) + 1);
    }

    public static void setEnabled(boolean enabled) {
        prefs().put(KEY_REC_POPUP_ENABLED, enabled);
    }

    public static void setGender(String gender) {
        setGuideSex(gender);
    }

    public static String getCustomUserId() {
        return getOuterId();
    }

    public static void saveCustomUserId(String id) {
        setOuterId(id);
    }

    public static int getSingleShowCount() {
        return prefs().get(KEY_SINGLE_SHOW_COUNT, 0);
    }

    public static void setSingleShowCount(int count) {
        prefs().put(KEY_SINGLE_SHOW_COUNT, count);
    }

    public static int getAlbumShowCount() {
        return prefs().get(KEY_ALBUM_SHOW_COUNT, 0);
    }

    public static void setAlbumShowCount(int count) {
        prefs().put(KEY_ALBUM_SHOW_COUNT, count);
    }

    public static String getExcludedJson() {
        return getPictureCacheList();
    }

    public static void saveExcludedJson(String json) {
        setPictureCacheList(json);
    }
}
