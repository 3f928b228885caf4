package defaultpackage;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();
    private static boolean ksEntryEnabled;
    private static boolean simpleMode;
    private static boolean baiduNewsEnabled;

    private Context context;
    private final Prefs prefs = new Prefs();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return INSTANCE.context != null ? INSTANCE.context : AppContextHolder.getContext();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static PageTracker getPageTracker() {
        return PageTracker.getInstance();
    }

    public static boolean isKsEntryEnabled() {
        return ksEntryEnabled;
    }

    public static boolean isSimpleMode() {
        return simpleMode;
    }

    public static boolean isBaiduNewsEnabled() {
        return baiduNewsEnabled;
    }

    public static boolean isAdDisabled() {
        return AdFrequencyController.canShowAd();
    }

    public Prefs getPrefs() {
        return prefs;
    }

    public void reportShowEcpm(String sdk, String type, String posId, int ecpm, String s1, String s2, double price) {
        log("showEcpm " + sdk + " " + type + " " + posId + " " + ecpm + " " + price);
    }

    public void trackEvent(String event, String[] keyValues) {
        log(event + " " + Arrays.toString(keyValues));
    }

    public void log(String msg) {
        Log.d("AppHolder", String.valueOf(msg));
    }

    public static class Prefs {
        public int getStringValue() {
            return PreferenceManager2.getDefault().getInt2("ad_priority_config", 0);
        }
    }
}
