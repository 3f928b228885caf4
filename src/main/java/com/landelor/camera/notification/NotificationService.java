/*
 * A service that cannot be bound. On creation it registers a NotificationBroadcastReceiver for the
 * notification-bar actions and, if notifications are enabled, records exposure events for the bar
 * items. The receiver is registered in onCreate and unregistered in onDestroy, so it lives as long
 * as the service.
 */
package com.landelor.camera.notification;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import defaultpackage.EventTracker;
import defaultpackage.NotificationUtils;
import defaultpackage.ServiceHub;

/**
 * @Description: 通知栏管理service
 */
public class NotificationService extends Service {

    public NotificationBroadcastReceiver receiver;
    /**
     * Because this field is static, it outlives any single service instance; showNotificationItems
     * reads it instead of using this service's own context.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver();
        showNotificationItems();
    }

    /**
     * 注册广播接收器
     */
    private void registerReceiver() {
        receiver = new NotificationBroadcastReceiver();
        IntentFilter actionFilter = new IntentFilter();
        // The bare action has no case in onReceive, so a broadcast with it reaches the default
        // branch and is ignored.
        actionFilter.addAction("com.camera.allentertain");
        actionFilter.addAction("com.camera.allentertain.ACTION_HOME");
        actionFilter.addAction("com.camera.allentertain.ACTION_CHANGE_BACKGROUND");
        actionFilter.addAction("com.camera.allentertain.ACTION_EMOTICONS");
        actionFilter.addAction("com.camera.allentertain.ACTION_PHOTO_CLEAN");
        this.registerReceiver(receiver, actionFilter);
    }

    public final void showNotificationItems(){
        // The service is attached to ServiceHub before the check, whether or not notifications are
        // enabled.
        ServiceHub.getInstance().attachService(this);
        if(NotificationUtils.isNotificationEnabled(appContext)){
            EventTracker.trackEvent("notiBarShow", "notiItem", "HomePage");
            EventTracker.trackEvent("notiBarShow", "notiItem", "PS");
            EventTracker.trackEvent("notiBarShow", "notiItem", "emoji");
            EventTracker.trackEvent("notiBarShow", "notiItem", "HomePage");
        }
    }

    @Override
    public void onDestroy() {
        // receiver is set in onCreate, so this guard only matters if onCreate did not finish.
        if (receiver != null) {
            this.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
