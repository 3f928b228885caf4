package com.landelor.camera.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.components.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Notifications: the service posts the bar with its four actions, and its receiver opens the home screen on a tap. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Test
    public void barIsPostedAndItsActionReachesTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationService.appContext = app;
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();

        Notification bar = shadowOf(service).getLastForegroundNotification();
        assertEquals(1001, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(4, bar.actions.length);
        assertEquals("emoji", bar.actions[2].title.toString());

        app.sendBroadcast(new Intent("com.camera.allentertain.ACTION_EMOTICONS").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("com.camera.allentertain.ACTION_EMOTICONS", opened.getStringExtra("action_direction"));
    }
}
