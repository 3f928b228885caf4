package com.ui.config;

/**
 * Whether the user has been sent to a page outside the app's flow (an ad, or the system's
 * wallpaper setting) and is expected back: set before such a page opens, cleared on return.
 */
public class SettingWallpaperManager {
    public static volatile boolean checking;

    public static void onCheckInstalled(boolean checking) {
        SettingWallpaperManager.checking = checking;
    }

    public static boolean isChecking() {
        return checking;
    }
}
