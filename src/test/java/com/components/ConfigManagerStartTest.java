package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zentetec.common.service.ScheduleJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import defaultpackage.AgreementManager;
import defaultpackage.ConfigManager;

/** An agreed start sets up the server config: its refresh and stale-check tasks join the scheduled jobs. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerStartTest {

    @Test
    public void agreedStartSchedulesConfigRefresh() {
        ScheduleJobService.jobs.removeIf(job -> job instanceof ConfigManager.RefreshTask
                || job instanceof ConfigManager.StaleCheckTask);
        StartTest.setOnline(false);
        AgreementManager.onAgreementConfirmed();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = StartTest.waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(StartTest.waitFor(() -> ScheduleJobService.jobs.stream()
                .filter(job -> job instanceof ConfigManager.StaleCheckTask).findFirst().orElse(null)));
        assertNotNull(ScheduleJobService.jobs.stream()
                .filter(job -> job instanceof ConfigManager.RefreshTask).findFirst().orElse(null));
    }
}
