package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

/** When each page last showed a video ad, and how many video ads have been shown. Kept in preferences. */
public class ShowRecord {
    public static final String PREFS = "show_record";

    public static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getCount() {
        return prefs().getInt("count", 0);
    }

    public static void setCount(int count) {
        prefs().edit().putInt("count", count).apply();
    }

    // The time of the page's last show, or 0 once its interval has passed.
    public static long getTime(String pageKey) {
        SharedPreferences prefs = prefs();
        long time = prefs.getLong("time_" + pageKey, 0L);
        long interval = prefs.getLong("interval_" + pageKey, 0L);
        if (time > 0 && interval > 0 && System.currentTimeMillis() - time >= interval) {
            return 0L;
        }
        return time;
    }

    public static void putTime(String pageKey, long time, long interval) {
        prefs().edit().putLong("time_" + pageKey, time).putLong("interval_" + pageKey, interval).apply();
    }
}
