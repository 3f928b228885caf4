package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether scene statistics are sent: they can be switched off, and blocked outright. Both are kept in preferences. */
public class StatisticsSwitch {
    public static final StatisticsSwitch INSTANCE = new StatisticsSwitch();
    public static final String PREFS = "statistics_switch";

    public static StatisticsSwitch getInstance() {
        return INSTANCE;
    }

    public SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return prefs().getBoolean("enabled", true);
    }

    public void setEnabled(boolean enabled) {
        prefs().edit().putBoolean("enabled", enabled).apply();
    }

    public boolean isBlocked() {
        return prefs().getBoolean("blocked", false);
    }

    public void setBlocked(boolean blocked) {
        prefs().edit().putBoolean("blocked", blocked).apply();
    }
}
