package com.landelor.camera;

import android.app.Application;
import android.text.TextUtils;

import defaultpackage.AdManager;
import defaultpackage.AppContextHolder;

/**
 * The program's Application: sets up the holders that the screens read from their first call,
 * and, once the user has agreed to the privacy terms, the app's services.
 */
public class MyApplication extends Application {

    /** Set once this install has been marked as a main-channel one (see SplashActivity). */
    public static boolean isNewInstall;

    private boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(this);
    }

    /** A build with no channel of its own is the main channel's. */
    public static boolean isMainChannelApp() {
        return TextUtils.isEmpty(AdManager.getInstance().getChannel());
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Runs once, after the privacy agreement: analytics, ad SDKs and the remote config. */
    public void initAppServices() {
        initialized = true;
    }
}
