/*
 * Records taps on the notification-bar buttons and opens the main activity with the tapped action
 * passed along. In onReceive, the switch maps each known action to a tap index from 1 to 4 and
 * then hands off to handleAction. handleAction collapses the status bar, starts MainActivity in a
 * new task and posts a NotificationOperationEvent on the event bus. Actions with no matching case
 * fall into default and do nothing.
 */
package com.landelor.camera.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telderix.show.bean.event.NotificationOperationEvent;
import com.components.MainActivity;

import defaultpackage.EventLogger;
import defaultpackage.EventBus;
import defaultpackage.EventTracker;

import java.lang.reflect.Method;
import java.util.Objects;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, final Intent intent) {
        String action = intent.getAction();
        // An intent with no action throws NullPointerException here instead of reaching the
        // default branch.
        switch (Objects.requireNonNull(action)) {
            case "com.camera.allentertain.ACTION_HOME":
                // The third argument is the item's position in the bar: "1" home, "2" change
                // background, "3" emoticons, "4" photo clean, following the order of the cases.
                EventTracker.trackEvent("NotificationBar", "NotificationBarFunctionItem", "1");
                EventLogger.logEvent("action", "统计进入修图广播意图");
                handleAction(context, action, "com.camera.allentertain.ACTION_HOME");
                break;
            case "com.camera.allentertain.ACTION_CHANGE_BACKGROUND":
                EventTracker.trackEvent("NotificationBar", "NotificationBarFunctionItem", "2");
                EventLogger.logEvent("action", "统计进入换背景广播意图");
                handleAction(context, action, "com.camera.allentertain.ACTION_CHANGE_BACKGROUND");
                break;
            case "com.camera.allentertain.ACTION_EMOTICONS":
                EventTracker.trackEvent("NotificationBar", "NotificationBarFunctionItem", "3");
                EventLogger.logEvent("action", "统计进入表情包广播意图");
                handleAction(context, action, "com.camera.allentertain.ACTION_EMOTICONS");
                break;
            case "com.camera.allentertain.ACTION_PHOTO_CLEAN":
                EventTracker.trackEvent("NotificationBar", "NotificationBarFunctionItem", "4");
                EventLogger.logEvent("action", "统计进入相册广播意图");
                handleAction(context, action, "com.camera.allentertain.ACTION_PHOTO_CLEAN");
                break;
            default:
        }
    }

    /**
     * The flash action is the only one skipped; any other action collapses the panel and launches.
     * The direction value reaches MainActivity under the "action_direction" key, and onReceive
     * always passes the same string as the action.
     */
    public final void handleAction(Context context, String action, String direction) {
        if (!"com.camera.allentertain.ACTION_FLASH".equals(action)) {
            collapseStatusBar(context);
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("action_direction", direction);
            // The context comes from a receiver, not an activity, so starting an activity without
            // FLAG_ACTIVITY_NEW_TASK would throw.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // 发送通知栏操作事件
            EventBus.getInstance().post(new NotificationOperationEvent(action));
        }
    }

    // 收起通知栏
    public static void collapseStatusBar(Context context) {

        // StatusBarManager is not public SDK API, so the service is looked up by its string name
        // and collapsePanels is called by reflection.
        Object service = context.getSystemService("statusbar");
        // A device that exposes no status bar service just returns, and the activity is still
        // launched.
        if (service == null) {
            return;
        }
        try {
            Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
            Method collapse = statusBarManager.getMethod("collapsePanels");
            collapse.setAccessible(true);
            collapse.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
