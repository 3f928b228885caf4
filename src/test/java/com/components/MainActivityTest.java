package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.camera.allentertain.R;
import com.landelor.camera.bean.FaceScanBean;
import com.landelor.camera.mvp.view.dialog.VideoAdConfirmDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import defaultpackage.CampaignManager;
import defaultpackage.DelayedTask;
import defaultpackage.SwitchConfig;

/** Main screen: every tab shows its picture from the start; after 20 s on the home tab Fun video shows a whole count and the tabs stay in line, and 20 min on Fun video after leaving Take photo throw nothing; a home tile shows its title and opens through the lock check; a locked function's unlock dialog shows the unlock ad; once it closes, the function is unlocked and opens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The dialog's button was clicked while detached, so ButterKnife's re-enable never ran: leave clicks on for the next tests. */
    @After
    public void enableClicksAgain() throws ReflectiveOperationException {
        enableClicks();
        RxJavaPlugins.reset();
    }

    @Test
    public void watchingTheUnlockAdUnlocksAndOpensTheFunction() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.idle(1000);
        // The old-style clothes presenter fed the list that a named clothes item is looked up in.
        assertEquals(6, main.entries.size());

        // The unlock ad shows, as an ad SDK would, and hands back what runs when it closes.
        DelayedTask[] onClose = new DelayedTask[1];
        main.unlockFuncAd = new SwitchConfig(main, 1024L, "unlockFuncad", null) {
            @Override
            public boolean showAdWithCallback(Activity activity, DelayedTask task) {
                onClose[0] = task;
                return true;
            }
        };
        CampaignManager campaign = CampaignManager.getInstance();
        campaign.unlockState = new SparseArray<>();
        campaign.unlockState.put(20, true);
        FaceScanBean item = new FaceScanBean(R.string.old_style_clothes, R.string.old_style_clothes_desc, 20,
                R.drawable.ic_flow_old_style_clothes, 2);
        main.openFunctionWithEntrance(item, "HomepageCard", false, "");
        // No looper time while the dialog is up: its button pulses forever.
        main.getSupportFragmentManager().executePendingTransactions();
        VideoAdConfirmDialog dialog = (VideoAdConfirmDialog) main.getSupportFragmentManager().findFragmentByTag("unlock_fun_dialog");
        dialog.mTvYes.performClick();
        StartTest.idle(500);
        assertNotNull(onClose[0]);
        assertTrue(campaign.isFunctionEnabled(20));

        onClose[0].execute();
        StartTest.idle(1500);
        assertFalse(campaign.isFunctionEnabled(20));
        ShadowActivity shadow = shadowOf(main);
        Intent next;
        while ((next = shadow.getNextStartedActivity()) != null
                && !OldStyleClothesListActivity.class.getName().equals(next.getComponent().getClassName())) {
        }
        assertNotNull(next);
        assertTrue(next.getBooleanExtra("EXTRA_LOCK_FUN", false));
    }

    @Test
    public void everyTabShowsItsPictureFromTheStart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.idle(1000);
        for (int label : new int[] {R.id.tv_camera, R.id.tv_videos, R.id.tv_news, R.id.tv_mine}) {
            assertNotNull(((TextView) main.findViewById(label)).getCompoundDrawables()[1]);
        }
    }

    @Test
    public void theTabCountsShowWholeInLineAndTakePhotoGetsNone() {
        // The badge timers run on RxJava's computation clock: this test moves it on.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.idle(1000);
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
        StartTest.idle(100);
        clock.triggerActions();
        StartTest.idle(100);
        TextView count = main.findViewById(R.id.tv_videos_hint);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertTrue(count.getHeight() >= count.getLineHeight());
        int top = main.findViewById(R.id.tv_camera).getTop();
        for (int label : new int[] {R.id.tv_videos, R.id.tv_news, R.id.tv_mine}) {
            assertEquals(top, main.findViewById(label).getTop());
        }

        main.findViewById(R.id.cl_videos).performClick();
        StartTest.idle(1000);
        clock.advanceTimeBy(20, TimeUnit.MINUTES);
        StartTest.idle(100);
        assertEquals(new ArrayList<Throwable>(), errors);
    }

    @Test
    public void aHomeTileShowsItsTitleAndOpensThroughTheLockCheck() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.idle(1000);
        RecyclerView tiles = main.mainFragment.mRecyclerView;
        View tile = tiles.getChildAt(0);
        FaceScanBean item = main.mainFragment.adapter.getData().get(0);
        assertEquals(main.getString(item.getTitle()), ((TextView) tile.findViewById(R.id.tv_title)).getText().toString());
        assertNull(tile.findViewById(R.id.tv_type_title));

        CampaignManager campaign = CampaignManager.getInstance();
        campaign.unlockState = new SparseArray<>();
        campaign.unlockState.put(item.getItemId(), true);
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        tile.performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("unlock_fun_dialog"));
        assertNull(shadowOf(main).getNextStartedActivity());

        campaign.unlockState.put(item.getItemId(), false);
        tile.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertFalse(next.getBooleanExtra("EXTRA_LOCK_FUN", true));
    }
}
