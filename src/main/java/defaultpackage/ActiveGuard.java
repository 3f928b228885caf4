package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

public class ActiveGuard {

    private static final String PREFS = "active_guard";

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static long getStartTime() {
        SharedPreferences prefs = prefs();
        long start = prefs.getLong("start_time", 0L);
        if (start == 0L) {
            start = System.currentTimeMillis();
            prefs.edit().putLong("start_time", start).apply();
        }
        return start;
    }

    private static boolean doneToday(String key) {
        return DateUtils.isToday(prefs().getLong(key, 0L));
    }

    private static void markToday(String key) {
        prefs().edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public static boolean isKeyPointBlocked() {
        return prefs().getBoolean("key_point_done", false);
    }

    public static void markKeyPointDone() {
        prefs().edit().putBoolean("key_point_done", true).apply();
    }

    public static boolean isActiveBlocked() {
        return doneToday("active_reported");
    }

    public static void markActiveReported() {
        markToday("active_reported");
    }

    public static boolean isStayBlocked() {
        return prefs().getBoolean("stay_reported", false);
    }

    public static void markStayReported() {
        prefs().edit().putBoolean("stay_reported", true).apply();
    }

    public static void markSessionDone() {
        markToday("session_done");
    }
}
