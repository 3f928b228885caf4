package defaultpackage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** App switch: the application's Tracker sees the last screen stop (background) and a screen start again (foreground). */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    @Test
    public void leavingAndComingBackRunsTheAppSwitchPath() {
        // Screens of earlier tests are never stopped, so their starts are not counted here.
        Tracker.getInstance().startedCount = 0;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(PopupManager.getInstance().foreground);

        screen.pause().stop();
        assertFalse(PopupManager.getInstance().foreground);
        assertFalse(PlayTimeTracker.getInstance().running);

        screen.restart().resume();
        assertTrue(PopupManager.getInstance().foreground);
        assertTrue(PlayTimeTracker.getInstance().running);
    }
}
