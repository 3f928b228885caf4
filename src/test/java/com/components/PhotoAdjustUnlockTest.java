package com.components;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import com.camera.allentertain.R;
import com.landelor.camera.mvp.view.dialog.UnlockFunTextDialog;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import defaultpackage.CampaignManager;
import defaultpackage.DelayedTask;
import defaultpackage.VideoAdController;

/** Photo adjusting of a locked function: once the unlock ad has run, or when no ad can show, the function of the screen's action is unlocked. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAdjustUnlockTest {

    @Before
    @After
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static PhotoAdjustActivity openLockedAdjust(CampaignManager campaign) {
        campaign.unlockState = new SparseArray<>();
        campaign.unlockState.put(2, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoAdjustActivity.class)
                .putExtra("EXTRA_IMG_PATH", "/none.jpg").putExtra("EXTRA_ACTION", "ACTION_GENDER_SWITCH");
        return Robolectric.buildActivity(PhotoAdjustActivity.class, intent).setup().get();
    }

    @Test
    public void theUnlockAdUnlocksTheActionsFunction() {
        CampaignManager campaign = CampaignManager.getInstance();
        PhotoAdjustActivity adjust = openLockedAdjust(campaign);
        DelayedTask[] onClose = new DelayedTask[1];
        adjust.unlockFuncAd = new VideoAdController(adjust, 1024L, "unlockFuncad", null) {
            @Override
            public boolean showAdWithCallback(Activity activity, DelayedTask task) {
                onClose[0] = task;
                return true;
            }
        };

        adjust.findViewById(R.id.btn_adjust_done).performClick();
        adjust.getSupportFragmentManager().executePendingTransactions();
        ((UnlockFunTextDialog) adjust.getSupportFragmentManager().findFragmentByTag("unlock_fun_text_dialog")).onSureClick();
        assertNotNull(onClose[0]);
        assertTrue(campaign.isKeywordEnabled("ACTION_GENDER_SWITCH"));

        onClose[0].run();
        assertFalse(campaign.isKeywordEnabled("ACTION_GENDER_SWITCH"));
    }

    @Test
    public void withNoAdTheUnlockGoesOn() {
        CampaignManager campaign = CampaignManager.getInstance();
        PhotoAdjustActivity adjust = openLockedAdjust(campaign);

        adjust.findViewById(R.id.btn_adjust_done).performClick();
        adjust.getSupportFragmentManager().executePendingTransactions();
        ((UnlockFunTextDialog) adjust.getSupportFragmentManager().findFragmentByTag("unlock_fun_text_dialog")).onSureClick();
        assertFalse(campaign.isKeywordEnabled("ACTION_GENDER_SWITCH"));
    }
}
