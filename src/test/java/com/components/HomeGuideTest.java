package com.components;

import static com.components.StartTest.agreementDialog;
import static com.components.StartTest.idle;
import static com.components.StartTest.setOnline;
import static com.components.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.camera.allentertain.R;
import com.landelor.camera.mvp.view.fragment.MainPageGuideFragment;

import defaultpackage.ConfigManager;
import defaultpackage.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** The home guide from the program's start: the first launch offers video face and its Close marks the home page shown; each later launch offers the next guide of the turn, and the fifth one's Open starts the rejuvenation camera. */
@RunWith(RobolectricTestRunner.class)
public class HomeGuideTest {

    static MainPageGuideFragment guide(ActivityController<MainActivity> launch) {
        return (MainPageGuideFragment) launch.get().getSupportFragmentManager().findFragmentByTag("MainPageGuideFragment");
    }

    @Test
    public void closingTheGuideTurnsToTheNextOne() throws Exception {
        new StartTest().enableClicks();
        PreferenceStore.getInstance().putInt("key_start_count", 0);
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> agreementDialog(splash)).getView().findViewById(R.id.dialog_privacy_agreement_btagree).performClick();
        ActivityController<MainActivity> launch = Robolectric.buildActivity(MainActivity.class,
                waitFor(() -> shadowOf(splash).getNextStartedActivity())).setup();
        setOnline(true);
        // The mask fades of the later guides start each other without end: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        for (int shown : new int[]{22, 14, 8, 19}) {
            ActivityController<MainActivity> started = launch;
            MainPageGuideFragment guide = waitFor(() -> guide(started));
            assertEquals(shown, guide.funId);
            // The user sees the guide before tapping (ButterKnife re-enables clicks through the shown view).
            idle(500);
            guide.getView().findViewById(R.id.iv_close).performClick();
            idle(500);
            assertFalse(ConfigManager.isFirstLaunch());
            assertFalse(launch.get().guideVisible);
            launch.pause().stop().destroy();
            launch = Robolectric.buildActivity(MainActivity.class).setup();
        }
        MainActivity main = launch.get();
        ActivityController<MainActivity> fifth = launch;
        waitFor(() -> guide(fifth)).getView().findViewById(R.id.tv_open).performClick();
        assertEquals("ACTION_REJUVENATION_SHUTTER", waitFor(() -> shadowOf(main).getNextStartedActivity()).getStringExtra("EXTRA_ACTION"));
    }
}
