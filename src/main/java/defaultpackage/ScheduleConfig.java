package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The smart scheduling of ads: when it is on, each ad SDK has a strategy that may hold its ads
 * back. Both are kept in preferences; scheduling is off until set.
 */
public class ScheduleConfig {
    public static final ScheduleConfig INSTANCE = new ScheduleConfig();
    public static final String PREFS = "schedule_config";

    public SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isShowAllowed() {
        return prefs().getBoolean("enabled", false);
    }

    public void setEnabled(boolean enabled) {
        prefs().edit().putBoolean("enabled", enabled).apply();
    }

    public String getStrategy(String sdkName) {
        return prefs().getString("strategy_" + sdkName, "");
    }

    public void putStrategy(String sdkName, String strategy) {
        prefs().edit().putString("strategy_" + sdkName, strategy).apply();
    }
}
