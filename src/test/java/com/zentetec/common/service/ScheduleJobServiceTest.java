package com.zentetec.common.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import defaultpackage.TaskScheduler;

/** A task handed to TaskScheduler runs when ScheduleJobService's alarm fires. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobServiceTest {

    @Test
    public void registeredTaskRunsWhenTheAlarmFires() {
        Application app = RuntimeEnvironment.getApplication();
        final int[] runs = {0};
        TaskScheduler.Task task = new TaskScheduler.Task() {
            @Override
            public long getDelay() {
                return 0;
            }

            @Override
            public void run() {
                runs[0]++;
            }
        };
        TaskScheduler.getInstance().register(task);
        try {
            Intent fired = shadowOf(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation).getSavedIntent();
            new ScheduleJobService.SchelduleJobReceiver().onReceive(app, fired);
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(ScheduleJobService.class.getName(), started.getComponent().getClassName());
            Robolectric.buildService(ScheduleJobService.class, started).create().get().onHandleIntent(started);
            assertEquals(1, runs[0]);
        } finally {
            ScheduleJobService.jobs.remove(task);
        }
    }
}
