package com.telderix.show.mvp.view.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.landelor.camera.mvp.view.fragment.SettingsFragment;
import com.telderix.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import defaultpackage.ApplySettingStore;

/** Settings: turning the call show off in the close dialog is stored and shown on an open settings page; OK only closes the dialog. */
@RunWith(RobolectricTestRunner.class)
public class CloseCallShowDialogTest {

    static CloseCallShowDialog show(FragmentActivity activity) {
        CloseCallShowDialog dialog = new CloseCallShowDialog();
        dialog.show(activity.getSupportFragmentManager(), "close");
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void closeTurnsCallShowOffAndSureKeepsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(ApplySettingStore.isEnabled());

        CloseCallShowDialog keep = show(activity);
        keep.getView().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ApplySettingStore.isEnabled());
        assertFalse(keep.getDialog() != null && keep.getDialog().isShowing());

        CloseCallShowDialog close = show(activity);
        close.getView().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ApplySettingStore.isEnabled());
        assertFalse(close.getDialog() != null && close.getDialog().isShowing());
    }

    @Test
    public void closingRefreshesAnOpenSettingsPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment settings = SettingsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.settingsApplySwitch.isChecked());

        show(activity).getView().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.settingsApplySwitch.isChecked());
    }
}
