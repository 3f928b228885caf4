/*
 * Keeps the app's persisted flags, counters, dates and strings behind static getters and setters,
 * mostly over the store returned by PreferenceHelper.getPreferences() and a few over MMKV
 * directly. Several patterns recur. Some flags have a peek method paired with a clear method.
 * Read-once methods return true on their first call and store false in that same call. Some
 * entries are scoped to the current day, either by a date-formatted key or by a stored timestamp.
 * Some methods are aliases that read and write another method's key, so both names share one
 * value. The class also holds an eagerly built singleton carrying a background flag, and an RxJava
 * transformer that unwraps BaseResponse items.
 */
package defaultpackage;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.tencent.mmkv.MMKV;

import java.io.File;

public class AppState {

    /**
     * Only reports the flag and changes nothing, so repeated calls keep returning true until
     * clearMainPageFirstOpen has run.
     */
    public static boolean isMainPageFirstOpen() {
        return PreferenceHelper.getPreferences().get("main_page_first_open", true);
    }

    public static void clearMainPageFirstOpen() {
        PreferenceHelper.getPreferences().put("main_page_first_open", false);
    }

    public static boolean isAgeGuideFirstShow() {
        // Read-once: true is the fallback before anything is stored, and the same call stores
        // false, so only the first call returns true and every later call returns false.
        boolean result = PreferenceHelper.getPreferences().get("age_guide_first_show", true);
        if (result) clearAgeGuideFirstShow();
        return result;
    }

    public static void clearAgeGuideFirstShow() {
        PreferenceHelper.getPreferences().put("age_guide_first_show", false);
    }

    public static boolean isKidGuideFirstShow() {
        // Same read-once pattern as isAgeGuideFirstShow, on its own key, so the two guides are
        // tracked independently.
        boolean result = PreferenceHelper.getPreferences().get("kid_guide_first_show", true);
        if (result) clearKidGuideFirstShow();
        return result;
    }

    public static void clearKidGuideFirstShow() {
        PreferenceHelper.getPreferences().put("kid_guide_first_show", false);
    }

    public static boolean isShowPSRD() {
        return PreferenceHelper.getPreferences().get("sp_show_p_s_r_d", true);
    }

    public static void clearShowPSRD() {
        PreferenceHelper.getPreferences().put("sp_show_p_s_r_d", false);
    }

    public static void setShowCallShowGuide(boolean isShow) {
        PreferenceHelper.getPreferences().put("SHOW_CALLSHOW_GUIDE", isShow);
    }

    public static void setShowRejuvenationGuide(boolean isShow) {
        PreferenceHelper.getPreferences().put("SHOW_REJUVENATION_GUIDE", isShow);
    }

    public static boolean isShowRejuvenationGuide() {
        // Falls back to false, unlike most flags here which fall back to true, so this returns
        // false until setShowRejuvenationGuide(true) has run.
        return PreferenceHelper.getPreferences().get("SHOW_REJUVENATION_GUIDE", false);
    }

    public static void clearShowCallShowHot() {
        PreferenceHelper.getPreferences().put("show_call_show_hot", false);
    }

    public static boolean isSplashAdShowFirst() {
        // Read-once like isAgeGuideFirstShow, but the false is written inline rather than through
        // a clear method.
        boolean is = PreferenceHelper.getPreferences().get("isSplashAdShowFirst", true);
        if (is) PreferenceHelper.getPreferences().put("isSplashAdShowFirst", false);
        return is;
    }

    public static int getShouldRequestActive() {
        return PreferenceHelper.getPreferences().get("SHOULD_REQUEST_ACTIVE", 0);
    }

    public static void setShouldRequestActive(int is) {
        PreferenceHelper.getPreferences().put("SHOULD_REQUEST_ACTIVE", is);
    }

    public static void setAdjustRetainTimes(int times) {
        PreferenceHelper.getPreferences().put("adjust_retain_times", times);
    }

    public static void setGuideSex(String sex) {
        PreferenceHelper.getPreferences().put("guide_sex", sex);
    }

    public static String getGuideSex() {
        return PreferenceHelper.getPreferences().get("guide_sex", "");
    }

    public static boolean isPermissionShowFirst() {
        // Read-once; isPermissionResultFirst uses a separate key, so each of the two returns true
        // once on its own first call.
        boolean is = PreferenceHelper.getPreferences().get("isPermissionShowFirst", true);
        if (is) PreferenceHelper.getPreferences().put("isPermissionShowFirst", false);
        return is;
    }

    public static boolean isShowAgeGuide() {
        return PreferenceHelper.getPreferences().get("SHOW_AGE_GUIDE", true);
    }

    public static void clearShowAgeGuide() {
        PreferenceHelper.getPreferences().put("SHOW_AGE_GUIDE", false);
    }

    public static boolean isPermissionResultFirst() {
        boolean is = PreferenceHelper.getPreferences().get("isPermissionResultFirst", true);
        if (is) PreferenceHelper.getPreferences().put("isPermissionResultFirst", false);
        return is;
    }

    public static int getAdjustRetainTimes() {
        return PreferenceHelper.getPreferences().get("adjust_retain_times", 0);
    }

    public static void setPhotoSaveLocation(String location) {
        PreferenceHelper.getPreferences().put("PHOTO_SAVE_LOCATION", location);
    }

    public static String getPhotoSaveLocation() {
        // With nothing stored, the Camera folder under FileUtils.DCIM_PATH is returned; any stored
        // location replaces that path entirely.
        return PreferenceHelper.getPreferences().get("PHOTO_SAVE_LOCATION", FileUtils.DCIM_PATH + File.separator + "Camera");
    }

    public static void setFilterResultRetainTimes(int times) {
        PreferenceHelper.getPreferences().put("filter_result_retain_times", times);
    }

    public static int getFilterResultRetainTimes() {
        return PreferenceHelper.getPreferences().get("filter_result_retain_times", 0);
    }

    public static boolean isAUSSSCheck() {
        // Reads the same A_U_S_S_S key as isAUSSS, and setAUSSSCheck writes the same key as
        // setAUSSS, so both pairs share one flag that these methods only move from false to true.
        return PreferenceHelper.getPreferences().get("A_U_S_S_S", false);
    }

    public static void setAUSSSCheck() {
        PreferenceHelper.getPreferences().put("A_U_S_S_S", true);
    }

    public static int getWallpaperGuideShowTimes() {
        return PreferenceHelper.getPreferences().get("WALLPAPER_GUIDE_SHOW_TIMES", 0);
    }

    public static void setWallpaperGuideShowTimes(int times) {
        PreferenceHelper.getPreferences().put("WALLPAPER_GUIDE_SHOW_TIMES", times);
    }

    public static boolean isKepAe() {
        // Uses a named MMKV instance opened in multi-process mode, so the value is shared across
        // processes; that instance holds two separate booleans, kep_ae and init, each read as
        // false until its setter runs.
        return MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).decodeBool("kep_ae", false);
    }

    public static void setKepAe() {
        MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).encode("kep_ae", true);
    }

    public static void setKepAeInit() {
        MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).encode("init", true);
    }

    public static boolean isKepAeInit() {
        return MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE).decodeBool("init", false);
    }

    public static String getTodayLuckNumber() {
        return PreferenceHelper.getPreferences().getString("TODAY_LUCK_NUMBER");
    }

    public static void setTodayLuckNumber(String num) {
        PreferenceHelper.getPreferences().put("TODAY_LUCK_NUMBER", num);
    }

    public static boolean isTodayLuckNumberScratch() {
        return PreferenceHelper.getPreferences().get("TODAY_LUCK_NUMBER_SCRATCH", false);
    }

    public static void setTodayLuckNumberScratch(boolean isScratch) {
        PreferenceHelper.getPreferences().put("TODAY_LUCK_NUMBER_SCRATCH", isScratch);
    }

    public static String getLastUsedLuckDate() {
        // getLastLuckDate and setLastLuckDate delegate to this pair, so both names share the
        // LSAT_USED_LUCK_DATE entry.
        return PreferenceHelper.getPreferences().get("LSAT_USED_LUCK_DATE", "");
    }

    public static void setLastUsedLuckDate(String date) {
        PreferenceHelper.getPreferences().put("LSAT_USED_LUCK_DATE", date);
    }

    public static boolean isAUSSS() {
        return PreferenceHelper.getPreferences().get("A_U_S_S_S", false);
    }

    public static void setAUSSS() {
        PreferenceHelper.getPreferences().put("A_U_S_S_S", true);
    }

    public static void setInstallDate(String date) {
        PreferenceHelper.getPreferences().put("INSTALL_DATE", date);
    }

    public static String getInstallDate() {
        return PreferenceHelper.getPreferences().get("INSTALL_DATE", "");
    }

    // Appends the id to today's comma-separated list of unlocked filters.
    public static void recordFilterUnlock(int id) {
        // A null or empty list for today, as TextUtils.isEmpty judges it, starts the list with
        // this id alone.
        String last = getFilterUnlock();
        String ids;
        if (TextUtils.isEmpty(last)) {
            ids = String.valueOf(id);
        } else {
            // Ids are appended without a duplicate check; for example, today's list 3,7 plus id 7
            // becomes 3,7,7.
            ids = last + "," + String.valueOf(id);
        }
        // Prefixing the key with today's date gives each day its own entry, so a new day starts
        // with an empty list.
        String key = TimeUtils.getFormattedDate("yyyy-MM-dd");
        PreferenceHelper.getPreferences().put(key + "filter_unlock", ids);
    }

    public static String getFilterUnlock() {
        // Must use the same date format and suffix as recordFilterUnlock, or the two would address
        // different entries.
        String key = TimeUtils.getFormattedDate("yyyy-MM-dd");
        return PreferenceHelper.getPreferences().getString(key + "filter_unlock");
    }

    public static void setCommonResultRetainTimes(int times) {
        PreferenceHelper.getPreferences().put("common_result_retain_times", times);
    }

    public static int getCommonResultRetainTimes() {
        return PreferenceHelper.getPreferences().get("common_result_retain_times", 0);
    }

    public static boolean isShowTipSelBeyond30sVideo() {
        return PreferenceHelper.getPreferences().get("SHOW_TIP_SEL_BEYOND_30S_VIDEO", true);
    }

    public static void setShowTipSelBeyond30sVideo(boolean isShow) {
        PreferenceHelper.getPreferences().put("SHOW_TIP_SEL_BEYOND_30S_VIDEO", isShow);
    }

    public static void setCameraUseCount(int time) {
        PreferenceHelper.getPreferences().put("camera_use_count", time);
    }

    public static int getCameraUseCount() {
        return PreferenceHelper.getPreferences().get("camera_use_count", 0);
    }

    public static int incrementCameraUseCount() {
        // Only non-negative counts are incremented and stored; a stored 4 is written back as 5 and
        // 5 is returned, while a stored negative value is returned unchanged with no write.
        int count = getCameraUseCount();
        if (count >= 0) {
            count++;
            setCameraUseCount(count);
        }
        return count;
    }

    public static void setWallpaperVideoPath(String path) {
        // Null or empty removes the entry instead of storing an empty string, so
        // getWallpaperVideoPath then finds no stored value.
        if (TextUtils.isEmpty(path)) {
            PreferenceHelper.getPreferences().remove(new String[]{"wallpaper_video_path"});
        } else {
            PreferenceHelper.getPreferences().put("wallpaper_video_path", path);
        }
    }

    public static String getWallpaperVideoPath() {
        return PreferenceHelper.getPreferences().getString("wallpaper_video_path");
    }

    public static void initInstallTime() {
        // The stored time falls back to 0, so a write happens only while no positive time is
        // stored; later calls keep the first recorded time.
        if (getInstallTime() <= 0) {
            PreferenceHelper.getPreferences().put("sp_install_time_a", System.currentTimeMillis());
        }
    }

    public static long getInstallTime() {
        return PreferenceHelper.getPreferences().get("sp_install_time_a", 0L);
    }

    public static boolean isSysWaSeFirstShow() {
        boolean is = PreferenceHelper.getPreferences().get("sys_wa_se_fir_show", true);
        if (is) clearSysWaSeFirstShow();
        return is;
    }

    public static void clearSysWaSeFirstShow() {
        PreferenceHelper.getPreferences().put("sys_wa_se_fir_show", false);
    }

    public static void setSelectedWallpaperResId(int wallpaperResId) {
        PreferenceHelper.getPreferences().put("SELECTED_WALLPAPER_RES_ID", wallpaperResId);
    }

    public static int getSelectedWallpaperResId() {
        return PreferenceHelper.getPreferences().get("SELECTED_WALLPAPER_RES_ID", -1);
    }

    public static void setAppRetainTimes(int times) {
        PreferenceHelper.getPreferences().put("app_retain_times", times);
    }

    public static int getAppRetainTimes() {
        return PreferenceHelper.getPreferences().get("app_retain_times", 0);
    }

    public static void setTakephotoRetainTimes(int times) {
        PreferenceHelper.getPreferences().put("takephoto_retain_times", times);
    }

    public static int getTakephotoRetainTimes() {
        return PreferenceHelper.getPreferences().get("takephoto_retain_times", 0);
    }

    public static boolean isSplashAdClickFirst() {
        boolean is = PreferenceHelper.getPreferences().get("isSplashAdClickFirst", true);
        if (is) PreferenceHelper.getPreferences().put("isSplashAdClickFirst", false);
        return is;
    }

    public static void recordFunUsage(int subType) {
        // The timestamp moves only on the first call of a calendar day, as DateUtils.isToday
        // judges it, so it marks the first usage recorded today; the fallback of 0 counts as not
        // today.
        if (!DateUtils.isToday(PreferenceHelper.getPreferences().get("last_fun_usage_time", 0L))) {
            PreferenceHelper.getPreferences().put("last_fun_usage_time", System.currentTimeMillis());
        }
        // Overwrites fun_usage_today with the latest subType rather than adding to it.
        PreferenceHelper.getPreferences().put("fun_usage_today", subType);
    }

    public static void setFunUsage(int subType) {
        PreferenceHelper.getPreferences().put("fun_usage", subType);
    }

    public static int getFunUsage() {
        return PreferenceHelper.getPreferences().get("fun_usage", 0);
    }

    // Resets the daily counter once the last recorded usage is no longer today.
    public static int getFunUsageToday() {
        // Reads the timestamp written by recordFunUsage; for example, subType 2 recorded this
        // morning returns 2 now, and returns 0 tomorrow, when the stale 2 is also overwritten with
        // 0.
        if (DateUtils.isToday(PreferenceHelper.getPreferences().get("last_fun_usage_time", 0L))) {
            return PreferenceHelper.getPreferences().get("fun_usage_today", 0);
        } else {
            PreferenceHelper.getPreferences().put("fun_usage_today", 0);
            return 0;
        }
    }

    public static void setPictureCacheList(String data) {
        MMKV.defaultMMKV().encode("picture_cache_list_key", data);
    }

    public static String getPictureCacheList() {
        // Falls back to an empty string, whereas getNewsChannelHistory passes no fallback to
        // decodeString.
        return MMKV.defaultMMKV().decodeString("picture_cache_list_key", "");
    }

    public static void setNewsChannelHistory(String channels) {
        MMKV.defaultMMKV().encode("news_channel_history", channels);
    }

    public static String getNewsChannelHistory() {
        return MMKV.defaultMMKV().decodeString("news_channel_history");
    }

    public static void setFirstToResult() {
        // Stores false, so isFirstToResult returns true before this call, with nothing stored, and
        // false after it.
        PreferenceHelper.getPreferences().put("IS_FRIST_TO_RESULT", false);
    }

    public static boolean isFirstToResult() {
        return PreferenceHelper.getPreferences().get("IS_FRIST_TO_RESULT", true);
    }

    public static String getOuterId() {
        return PreferenceHelper.getPreferences().get("outer_id", "");
    }

    public static void setOuterId(String outerId) {
        PreferenceHelper.getPreferences().put("outer_id", outerId);
    }

    public static void setAppRetainInfo(String info) {
        PreferenceHelper.getPreferences().put("app_retain_info", info);
    }

    public static String getAppRetainInfo() {
        return PreferenceHelper.getPreferences().get("app_retain_info", "");
    }

    public static boolean isRetryActive() {
        // Read-once like isAgeGuideFirstShow: only the first call returns true.
        boolean is = PreferenceHelper.getPreferences().get("retry_active", true);
        if (is) PreferenceHelper.getPreferences().put("retry_active", false);
        return is;
    }

    public static boolean isNewOpen() {
        return PreferenceHelper.getPreferences().get("NEWOPEN", true);
    }

    public static boolean isNewFlash() {
        return PreferenceHelper.getPreferences().get("NEWFLASH", true);
    }

    public static void clearNewOpen() {
        PreferenceHelper.getPreferences().put("NEWOPEN", false);
    }

    public static void clearNewFlash() {
        PreferenceHelper.getPreferences().put("NEWFLASH", false);
    }

    public static boolean isFirstClickFlowWallpaper() {
        boolean is = PreferenceHelper.getPreferences().get("sp_first_click_flow_wallpaper", true);
        if (is) PreferenceHelper.getPreferences().put("sp_first_click_flow_wallpaper", false);
        return is;
    }

    // Returns true only on the first call for the given key.
    public static boolean isFirstKey(String key) {
        // Each key gets its own entry under the sp_first_key_ prefix; isFirstKey("share") returns
        // true once and then false, while isFirstKey("save") still returns true on its own first
        // call.
        boolean is = PreferenceHelper.getPreferences().get("sp_first_key_" + key, true);
        if (is) PreferenceHelper.getPreferences().put("sp_first_key_" + key, false);
        return is;
    }

    public static void setOpenDate(String date) {
        PreferenceHelper.getPreferences().put("open_date", date);
    }

    public static String getOpenDate() {
        return PreferenceHelper.getPreferences().get("open_date", "");
    }

    public static int getMaxTextureSize() {
        return PreferenceHelper.getPreferences().get("MAX_TEXTURE_SIZE", 0);
    }

    public static double getDouble(String key) {
        // Reads the default MMKV instance, not the preference store, and returns -1 when the key
        // is absent.
        return MMKV.defaultMMKV().decodeDouble(key, -1);
    }


    public static String status = "";
    /**
     * Created eagerly when the class loads; getInstance returns this same object every time, so
     * all its callers share its background flag.
     */
    private static final AppState INSTANCE = new AppState();
    private boolean background;

    public static AppState getInstance() {
        return INSTANCE;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public static <T> io.reactivex.ObservableTransformer<T, Object> resultTransformer() {
        // A BaseResponse whose isSuccess is false becomes an IllegalStateException, which map
        // delivers as onError, ending the stream; a code of 500 gives a message such as code 500:
        // followed by getMsg.
        return upstream -> upstream.map(value -> {
            if (value instanceof com.landelor.base.framework.BaseResponse) {
                com.landelor.base.framework.BaseResponse<?> response = (com.landelor.base.framework.BaseResponse<?>) value;
                if (!response.isSuccess()) {
                    throw new IllegalStateException("code " + response.getCode() + ": " + response.getMsg());
                }
                // Null data is replaced by a new Object because RxJava 2 does not allow map to
                // emit null; items that are not a BaseResponse pass through unchanged.
                return response.getData() == null ? new Object() : response.getData();
            }
            return value;
        });
    }

    public static boolean isLoggedIn() {
        return PreferenceHelper.getPreferences().get("logged_in", false);
    }

    public static String getDeviceUuid() {
        // Device uuid and outer id are one stored value, since both pairs read and write outer_id.
        return getOuterId();
    }

    public static void saveDeviceUuid(String uuid) {
        setOuterId(uuid);
    }

    public static String getExitPopupInfo() {
        return PreferenceHelper.getPreferences().get("exit_popup_info", "");
    }

    public static void setExitPopupInfo(String info) {
        PreferenceHelper.getPreferences().put("exit_popup_info", info);
    }

    public static String getRetentionFunName() {
        return PreferenceHelper.getPreferences().get("retention_fun_name", "");
    }

    public static void setRetentionFunName(String name) {
        PreferenceHelper.getPreferences().put("retention_fun_name", name);
    }

    public static boolean isOldFirstIn() {
        return PreferenceHelper.getPreferences().get("old_first_in", true);
    }

    public static boolean isKidFirstIn() {
        return PreferenceHelper.getPreferences().get("kid_first_in", true);
    }

    public static String getLastLuckDate() {
        return getLastUsedLuckDate();
    }

    public static void setLastLuckDate(String date) {
        setLastUsedLuckDate(date);
    }

    /**
     * The luck aliases map onto the TODAY_LUCK_NUMBER entries: the result goes to the number, and
     * mask done goes to the scratch flag.
     */
    public static String getLuckResult() {
        return getTodayLuckNumber();
    }

    public static void saveLuckResult(String result) {
        setTodayLuckNumber(result);
    }

    public static boolean isMaskDone() {
        return isTodayLuckNumberScratch();
    }

    public static void setMaskDone(boolean done) {
        setTodayLuckNumberScratch(done);
    }

    public static String getSelectedFilterIds() {
        return PreferenceHelper.getPreferences().get("selected_filter_ids", "");
    }

    public static void setSelectedFilterId(int id) {
        // Splitting an empty string yields one empty element, which matches no id, so the isEmpty
        // branch below stores the first id alone.
        String ids = getSelectedFilterIds();
        for (String s : ids.split(",")) {
            // An id already present returns early, so this method never adds a duplicate; 5,8
            // stays 5,8 for id 8 and becomes 5,8,12 for id 12.
            if (s.equals(String.valueOf(id))) return;
        }
        PreferenceHelper.getPreferences().put("selected_filter_ids", ids.isEmpty() ? String.valueOf(id) : ids + "," + id);
    }

    public static String getTabsJson() {
        return PreferenceHelper.getPreferences().get("tabs_json", "");
    }

    public static void setTabsJson(String json) {
        PreferenceHelper.getPreferences().put("tabs_json", json);
    }

    public static void markGuideShown() {
        PreferenceHelper.getPreferences().put("call_show_guide_shown", true);
    }

    public static void markGuideOpened() {
        PreferenceHelper.getPreferences().put("call_show_guide_opened", true);
    }

    public static void setGuideTypeOneFlag(boolean flag) {
        PreferenceHelper.getPreferences().put("guide_type_one", flag);
    }

    public static void setGuideTypeTwoFlag(boolean flag) {
        PreferenceHelper.getPreferences().put("guide_type_two", flag);
    }
}
