package com.landelor.camera.mvp.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.camera.allentertain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ethnicity list keeps within the screen when its groups are opened on a short phone. */
@RunWith(RobolectricTestRunner.class)
public class BabyInfoInputDialogTest {

    @Test
    @Config(qualifiers = "w320dp-h480dp-xhdpi")
    public void openedGroupsKeepTheListOnTheScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BabyInfoInputDialog dialog = new BabyInfoInputDialog();
        dialog.show(host.getSupportFragmentManager(), "BabyInfoDialog");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.getView().findViewById(R.id.recycler_baby_ethnicity);
        // Asian, then White, opens its regions.
        for (int row : new int[]{1, 0}) {
            list.getChildAt(row).findViewById(R.id.tv_name).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(10, list.getAdapter().getItemCount());
        int[] at = new int[2];
        list.getLocationOnScreen(at);
        assertTrue(at[1] + list.getHeight() + " > " + list.getRootView().getHeight(),
                list.getHeight() > 0 && at[1] + list.getHeight() <= list.getRootView().getHeight());
    }
}
