package defaultpackage;

import android.os.Bundle;

import java.util.Map;

/** Server-side switches of the app (review mode, free results) and the values of this launch. */
public class PushStatus {

    public static final String KEY_ENABLED = "push_status_enabled";
    public static final String KEY_WALLPAPER_SET = "push_status_wallpaper_set";

    public static final PushStatus INSTANCE = new PushStatus();

    public boolean decided;
    public boolean unrestricted;
    public String channel = "";
    public String campaign = "";
    public String userGroup = "";
    public int navigationBarHeight;

    public static PushStatus getInstance() {
        return INSTANCE;
    }

    /** Whether the server made every function free: never set by this app. */
    public static boolean isEnabled() {
        return PreferenceHelper.getPreferences().get(KEY_ENABLED, false);
    }

    public static boolean isOpen() {
        return isEnabled();
    }

    /** Strict (review) mode: the launch found the strict configuration. */
    public static boolean isReviewMode() {
        return INSTANCE.decided && !INSTANCE.unrestricted;
    }

    public static boolean isNewsEnabled() {
        return !isReviewMode();
    }

    /** The splash ad may run once the launch configuration is known. */
    public boolean isSplashAdEnabled() {
        return decided;
    }

    public void setUnrestricted(boolean unrestricted) {
        this.unrestricted = unrestricted;
        this.decided = true;
    }

    public void setWallpaperSet(boolean set) {
        PreferenceHelper.getPreferences().put(KEY_WALLPAPER_SET, set);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public void setNavigationBarHeight(int height) {
        this.navigationBarHeight = height;
    }

    /** A listener of a VideoAdController's ad: the key of the shown ad, and its reward event. */
    public abstract static class ReportListenerBase extends AdFrequencyController.AdCallback {

        public abstract void onReportCode(String adCode);

        public abstract void onReportResult(int code, boolean cancel, int adType, Bundle bundle, Map data);

        @Override
        public void onFail(String adKey) {
            onReportCode(adKey);
        }

        @Override
        public void onEvent(int code, boolean cancel, int adType, Bundle bundle, Map data) {
            onReportResult(code, cancel, adType, bundle, data);
        }
    }
}
