package com.landelor.camera.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.components.AboutActivity;
import com.components.MyFavoriteActivity;
import com.telderix.show.mvp.view.fragment.CacheDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import defaultpackage.ApplySettingStore;

/** Settings: each row shows its word and opens its screen; the call-show row turns the switch off, stores it, and asks to confirm; a stored off shows off, and turning on asks nothing. */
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

    @Test
    public void eachRowShowsAndOpensItsScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment settings = open(host);
        for (View row : new View[]{settings.settingsCollect, settings.settingsShow, settings.settingsShowApply,
                settings.settingsCache, settings.settingsAbout, settings.settingsFeedback}) {
            assertTrue(row.getHeight() > 0);
        }
        assertEquals("About", ((TextView) settings.settingsAbout.getChildAt(0)).getText().toString());

        settings.settingsAbout.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        settings.settingsShow.performClick();
        assertEquals(1, shadowOf(host).getNextStartedActivity().getIntExtra(MyFavoriteActivity.EXTRA_TYPE, -1));
        settings.settingsFeedback.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(host).getNextStartedActivity().getAction());
        settings.settingsCache.performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        ((CacheDialogFragment) host.getSupportFragmentManager().findFragmentByTag("cacheDialogFragment")).tvPositive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0K", settings.tvValueCache.getText().toString());
    }
}
