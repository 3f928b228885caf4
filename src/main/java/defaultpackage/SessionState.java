package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The state of the user's session that statistics read: the network, the ecpm factor of the lifetime value, and the active reports made. */
public class SessionState {
    public static final SessionState INSTANCE = new SessionState();
    public static final String PREFS = "session_state";

    public static SessionState getInstance() {
        return INSTANCE;
    }

    public SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public double getEcpmFactor() {
        return Double.longBitsToDouble(prefs().getLong("ecpm_factor", Double.doubleToLongBits(1.0)));
    }

    public void setEcpmFactor(double factor) {
        prefs().edit().putLong("ecpm_factor", Double.doubleToLongBits(factor)).apply();
    }

    // Each active report is counted, and its time kept.
    public void markActiveTime(long time) {
        SharedPreferences prefs = prefs();
        prefs.edit().putLong("active_time", time).putInt("event_count", prefs.getInt("event_count", 0) + 1).apply();
    }

    public long getActiveTime() {
        return prefs().getLong("active_time", 0L);
    }

    public int getEventCount() {
        return prefs().getInt("event_count", 0);
    }
}
