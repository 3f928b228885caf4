package com.landelor.camera.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.components.ClearPictureActivity;
import com.components.EmotListActivity;
import com.components.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Notifications: the service posts the bar, whose own tap goes home, with its three actions; a tap opens the home screen, which opens that action's screen, or tells the open one to, once. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Test
    public void barIsPostedAndItsActionReachesTheReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationService.appContext = app;
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();

        Notification bar = shadowOf(service).getLastForegroundNotification();
        assertEquals(1001, shadowOf(service).getLastForegroundNotificationId());
        // The platform shows three action buttons: a tap on the bar itself goes home.
        assertEquals("com.camera.allentertain.ACTION_HOME", shadowOf(bar.contentIntent).getSavedIntent().getAction());
        assertEquals(3, bar.actions.length);
        assertEquals("Clean up", bar.actions[2].title.toString());

        bar.actions[2].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("com.camera.allentertain.ACTION_PHOTO_CLEAN", opened.getStringExtra("action_direction"));
    }

    @Test
    public void actionsOpenTheirScreensFromTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationService.appContext = app;
        Robolectric.buildService(NotificationService.class).create();
        app.sendBroadcast(new Intent("com.camera.allentertain.ACTION_EMOTICONS").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        Intent emoji = nextStarted(main, EmotListActivity.class);
        assertNotNull(emoji);
        assertEquals("ACTION_EMOTION", emoji.getStringExtra("EXTRA_ACTION"));

        app.sendBroadcast(new Intent("com.camera.allentertain.ACTION_PHOTO_CLEAN").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(app).getNextStartedActivity();
        Intent clean = nextStarted(main, ClearPictureActivity.class);
        assertNotNull(clean);
        assertEquals("notification", clean.getStringExtra("function_entrance"));
        // The same tap brings the single-task home screen forward with its intent: the screen opens once.
        controller.newIntent(home);
        assertNull(nextStarted(main, ClearPictureActivity.class));
    }

    static Intent nextStarted(Activity from, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null
                && !screen.getName().equals(next.getComponent().getClassName())) {
        }
        return next;
    }
}
