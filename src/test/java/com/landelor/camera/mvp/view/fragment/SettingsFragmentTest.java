package com.landelor.camera.mvp.view.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import defaultpackage.ApplySettingStore;

/** Settings: the call-show row turns the switch off, stores it, and asks to confirm; a stored off shows off, and turning on asks nothing. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    static SettingsFragment open(FragmentActivity host) {
        SettingsFragment settings = SettingsFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void callShowRowSwitchesOffAndAsks() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment settings = open(host);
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

    @Test
    public void storedOffShowsOffAndTheSwitchTurnsItOnWithoutAsking() {
        ApplySettingStore.setEnabled(false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment settings = open(host);
        assertFalse(settings.settingsApplySwitch.isChecked());

        settings.settingsApplySwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.settingsApplySwitch.isChecked());
        assertTrue(ApplySettingStore.isEnabled());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("close"));
    }
}
