package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telderix.show.bean.response.MainClassifyReviewResponse;

import java.util.ArrayList;
import java.util.List;

public class ApplySettingStore {

    private static final String PREFS = "apply_setting";
    private static ShowCache showCache;
    private static boolean loaded;
    private static boolean dirty;

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isFirstIn() {
        return prefs().getBoolean("first_in", true);
    }

    public static void clearFirstIn() {
        prefs().edit().putBoolean("first_in", false).apply();
    }

    public static boolean isHotUnlocked() {
        return prefs().getBoolean("hot_unlocked", false);
    }

    public static boolean isRecommendUnlocked() {
        return prefs().getBoolean("recommend_unlocked", false);
    }

    public static void unlockHot() {
        prefs().edit().putBoolean("hot_unlocked", true).apply();
    }

    public static void unlockRecommend() {
        prefs().edit().putBoolean("recommend_unlocked", true).apply();
    }

    public static List<String> getPlayedUrls(int showType) {
        List<String> list = new Gson().fromJson(prefs().getString("played_" + showType, "[]"),
                new TypeToken<List<String>>() { }.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    public static void addPlayedUrl(int showType, String url) {
        List<String> list = getPlayedUrls(showType);
        if (!list.contains(url)) {
            list.add(url);
            prefs().edit().putString("played_" + showType, new Gson().toJson(list)).apply();
        }
    }

    public static ShowCache getAppliedShow() {
        return getShowCache();
    }

    public static void setShowApplied(boolean applied) {
        prefs().edit().putBoolean("show_applied", applied).apply();
        dirty = true;
    }

    public static boolean isEnabled() {
        return prefs().getBoolean("enabled", true);
    }

    public static void setEnabled(boolean enabled) {
        prefs().edit().putBoolean("enabled", enabled).apply();
    }

    public static void setCallShowClosed(boolean closed) {
        prefs().edit().putBoolean("call_show_closed", closed).apply();
        if (closed) setEnabled(false);
    }

    public static boolean needsUpdate() {
        return dirty || !loaded;
    }

    public static void update() {
        String json = prefs().getString("show_cache", null);
        showCache = json == null ? null : new Gson().fromJson(json, ShowCache.class);
        loaded = true;
        dirty = false;
    }

    public static void setShowCache(ShowCache cache) {
        prefs().edit().putString("show_cache", new Gson().toJson(cache)).apply();
        update();
    }

    public static ShowCache getShowCache() {
        if (!loaded) update();
        return showCache;
    }

    public static int getCategoryId() {
        return prefs().getInt("category_id", 1);
    }

    public static void setCategoryId(int categoryId) {
        prefs().edit().putInt("category_id", categoryId).apply();
    }

    public static List<MainClassifyReviewResponse.ShowListBean> getSavedList() {
        List<MainClassifyReviewResponse.ShowListBean> list = new Gson().fromJson(prefs().getString("saved_list", "[]"),
                new TypeToken<List<MainClassifyReviewResponse.ShowListBean>>() { }.getType());
        return list == null ? new ArrayList<MainClassifyReviewResponse.ShowListBean>() : list;
    }

    public static void saveList(List<MainClassifyReviewResponse.ShowListBean> list) {
        prefs().edit().putString("saved_list", new Gson().toJson(list)).apply();
    }
}
