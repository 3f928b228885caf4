/*
 * Runs the same job interface through an alarm loop. An RTC alarm sends a broadcast with this
 * package's action. The receiver starts this IntentService. onHandleIntent resets the alarm and
 * runs the due jobs. The receiver also starts the service on user unlock.
 */
package com.zentetec.common.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import defaultpackage.AppContextHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScheduleJobService extends IntentService {

    /**
     * The shortest getDelay sets the run interval. shouldRun lets each job skip a run.
     */
    public interface ScheduledJob {
        long getDelay();
        boolean shouldRun();
        void run();
    }

    public static class SchelduleJobReceiver  extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Intent startServiceIntent = new Intent(context, ScheduleJobService.class);

            // Reacts only to unlock or to the alarm's own action. A failure to start the service
            // is ignored.
            if (action.equals(Intent.ACTION_USER_PRESENT) || action.equals(getAction())) {
                try {
                    context.startService(startServiceIntent);
                } catch (Exception e) {

                }
            }
        }
    }

    public static final String action = AppContextHolder.getPackageName() + ".schedulejbo.action";
    /**
     * Fixed at class load. Stored run times older than this are raised to it.
     */
    public static final long startTime = System.currentTimeMillis();
    public static List<ScheduledJob> jobs = new CopyOnWriteArrayList<>();

    public ScheduleJobService() {
        super(ScheduleJobService.class.getSimpleName());
    }

    public static long getLastRunTime() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext());
        // Falls back to startTime when nothing is stored. Example: a stored 1000 with a startTime
        // of 5000 gives 5000.
        long time = pref.getLong("LAST_RUN_SCHEDULE_SERVICE_TIME", startTime);
        if (startTime > time) {
            time = startTime;
        }
        return time;
    }

    public static void saveLastRunTime(long time) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext());
        pref.edit().putLong("LAST_RUN_SCHEDULE_SERVICE_TIME", time).commit();
    }

    public static String getAction() {
        return action;
    }

    public static void cancelRunAlarm() {
        // cancel last alarm
        Intent i = new Intent(action);
        // Same action, request code 0 and flags as scheduleRunAlarm, so this matches the alarm's
        // PendingIntent.
        PendingIntent pi = PendingIntent.getBroadcast(AppContextHolder.getContext(), 0, i, 0);
        AlarmManager am = (AlarmManager) AppContextHolder.getContext().getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
    }

    public static void scheduleRunAlarm() {
        // create new alarm
        AlarmManager am = (AlarmManager) AppContextHolder.getContext().getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(action);
        PendingIntent pi = PendingIntent.getBroadcast(AppContextHolder.getContext(), 0, i, 0);
        // RTC does not wake the device, so a due alarm may wait until the device is awake.
        am.set(AlarmManager.RTC, System.currentTimeMillis() + getMinInterval(), pi);
    }

    public static long getMinInterval() {
        // Same rule as RecallService.getMinDelay, but over this class's jobs: the smallest delay,
        // capped at 300000 ms.
        long minInterval = 5 * 60 * 1000;
        for (ScheduledJob job : jobs) {
            if (job.getDelay() < minInterval) {
                minInterval = job.getDelay();
            }
        }
        return minInterval;
    }

    public void runJobs() {
        PowerManager pm = (PowerManager) AppContextHolder.getContext().getSystemService(Context.POWER_SERVICE);
        if (!pm.isScreenOn()) {
            // Cancels the alarm that onHandleIntent just set, so the loop pauses until an unlock
            // restarts the service.
            cancelRunAlarm();
            return;
        }
        long lastRunTime = getLastRunTime();
        if ((System.currentTimeMillis() - lastRunTime) < getMinInterval()) {
            return;
        }
        saveLastRunTime(System.currentTimeMillis());
        for (ScheduledJob job : jobs) {
            if (job.shouldRun()) {
                job.run();
            }
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Cancel-then-set keeps a single alarm. Scheduling before runJobs lets runJobs cancel it
        // when the screen is off.
        cancelRunAlarm();
        scheduleRunAlarm();
        runJobs();
    }
}
