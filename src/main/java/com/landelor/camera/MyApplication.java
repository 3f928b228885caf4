package com.landelor.camera;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.landelor.camera.notification.NotificationService;
import com.zentetec.common.ad.baidu.BdAdManager;

import defaultpackage.AdManager;
import defaultpackage.AppContextHolder;
import defaultpackage.AppLog;
import defaultpackage.ConfigManager;
import defaultpackage.EventTracker;
import defaultpackage.KsAdInitializer;
import defaultpackage.Logger;
import defaultpackage.StatisticsReporter;
import defaultpackage.StringDecoder;
import defaultpackage.Tracker;
import defaultpackage.UroiReporter;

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
        AppLog.init(this, null);
        registerActivityLifecycleCallbacks(Tracker.getInstance());
    }

    /** A build with no channel of its own is the main channel's. */
    public static boolean isMainChannelApp() {
        return TextUtils.isEmpty(AdManager.getInstance().getChannel());
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Runs once, after the privacy agreement: analytics and ad SDKs (their keys are hidden strings),
     * the notification bar's service, and the server config's scene and refresh tasks.
     */
    public void initAppServices() {
        initialized = true;
        String channel = AdManager.getInstance().getChannel();
        EventTracker.init(this, StringDecoder.decode(""), StringDecoder.decode(""), Logger.isDebug());
        StatisticsReporter.initSdk(this, channel);
        UroiReporter.getInstance().reportOnce(this, StringDecoder.decode(""), StringDecoder.decode(""));
        KsAdInitializer.getInstance().init(this, StringDecoder.decode(""), AppContextHolder.getAppName());
        BdAdManager.getInstance().init(this, StringDecoder.decode(""));
        NotificationService.appContext = this;
        startService(new Intent(this, NotificationService.class));
        ConfigManager.getInstance().setup(StringDecoder.decode(""), 0);
    }
}
