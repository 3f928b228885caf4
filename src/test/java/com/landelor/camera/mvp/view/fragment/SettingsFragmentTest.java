package com.landelor.camera.mvp.view.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import defaultpackage.ApplySettingStore;

/** Settings: the call-show row turns the switch off, stores it, and asks to confirm in the close dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void callShowRowSwitchesOffAndAsks() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment settings = SettingsFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.settingsApplySwitch.isChecked());

        settings.settingsShowApply.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.settingsApplySwitch.isChecked());
        assertFalse(ApplySettingStore.isEnabled());
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("close"));

        settings.settingsShowApply.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ApplySettingStore.isEnabled());
    }
}
