/*
 * Runs the registered ScheduledJob list from a JobScheduler job that reschedules itself about
 * every five minutes. onStartJob starts a RecallTask on the serial executor. Its onPreExecute
 * cancels any pending job with id 1. doInBackground runs the due jobs when the screen is on and
 * enough time has passed. onPostExecute schedules the next id 1 job and then reports completion.
 * The last-run time lives in preferences shared with ScheduleJobService, so runs from either path
 * count against one interval.
 */
package com.zentetec.common.service;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PowerManager;

import defaultpackage.AppContextHolder;
import defaultpackage.Logger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@TargetApi(Build.VERSION_CODES.N)
public class RecallService extends JobService {

    /**
     * Holds the context and service only through weak references. The job list is the live static
     * list handed in by onStartJob.
     */
    public static class RecallTask extends AsyncTask<Void, Void, Void> {

        public WeakReference<Context> contextRef;
        public WeakReference<JobService> serviceRef;
        public List<ScheduleJobService.ScheduledJob> jobList;
        /**
         * Looked up on first use by scheduleJob or cancelJob and reused after that.
         */
        public JobScheduler scheduler;
        public JobParameters params;

        public RecallTask(Context context, JobService service, List<ScheduleJobService.ScheduledJob> jobList, JobParameters params) {
            contextRef = new WeakReference<>(context);
            serviceRef = new WeakReference<>(service);
            this.jobList = jobList;
            this.params = params;
        }

        public final void scheduleJob() {

            Logger.d("test", "RecallService: schedule job");

            Context context = contextRef.get();
            // With the context gone, no next job is scheduled and the cycle ends.
            if (context == null) {
                return;
            }

            if (scheduler == null) {
                scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            }

            // Uses id 1, the id that cancelJob removes. The job may start no sooner than 300000 ms
            // (5 minutes) and must start by 330000 ms (5.5 minutes). It is persisted so it
            // survives a reboot.
            JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(context, RecallService.class));
            builder.setMinimumLatency(300000L); // wait at least
            builder.setOverrideDeadline(330000L); // maximum delay
            builder.setPersisted(true);
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            scheduler.schedule(builder.build());
        }

        public final void handleJobs() {
            Logger.d("test", "JobExecutingService: handle job");

            // return if the screen is turned off
            PowerManager pm = (PowerManager) AppContextHolder.getContext().getSystemService(Context.POWER_SERVICE);
            // A screen-off run does nothing, but onPostExecute still schedules the next attempt.
            if (!pm.isScreenOn()) {
                return;
            }

            // getLastRunTime is never earlier than process start, so the first run after launch
            // also waits a full interval. Example: if the shortest delay is 60000 ms, a check
            // 45000 ms after the last run returns early.
            long lastRunTime = ScheduleJobService.getLastRunTime();
            if ((System.currentTimeMillis() - lastRunTime) < RecallService.getRecallInterval()) {
                return;
            }

            // Saved before any job runs, so a job that throws still counts as a run.
            ScheduleJobService.saveLastRunTime(System.currentTimeMillis());

            // Each job decides through shouldRun whether it is due. The interval check above only
            // limits how often this loop is reached.
            for (ScheduleJobService.ScheduledJob job : jobList) {
                if (job.shouldRun()) {
                    job.run();
                }
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            handleJobs();
            return null;
        }

        @Override
        public void onPreExecute() {
            // Clears the pending id 1 job before the work starts. onPostExecute then adds a fresh
            // one.
            cancelJob();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Schedules the next run first. Passing false to jobFinished asks for no retry, since
            // the next job is already queued.
            scheduleJob();
            JobService service = serviceRef.get();
            if (service != null) {
                service.jobFinished(params, false);
            }
        }

        public final void cancelJob() {
            Logger.d("test", "RecallService: cancel all job");

            if (scheduler == null) {
                Context context = contextRef.get();
                if (context == null) {
                    return;
                }
                scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            }
            List<JobInfo> jobsInfo = scheduler.getAllPendingJobs();
            for (JobInfo jobInfo : jobsInfo) {
                // Cancels id 1 only when it is among the pending jobs.
                if (jobInfo.getId() == 1) {
                    scheduler.cancel(1);
                }
            }
        }
    }

    /**
     * A copy-on-write list lets jobs be added while a task iterates over its snapshot.
     */
    public static List<ScheduleJobService.ScheduledJob> jobs = new CopyOnWriteArrayList<>();

    public AsyncTask<Void, Void, Void> runningTask;

    /**
     * Returns the smallest job delay, capped at 300000 ms. With no jobs it is 300000. Example:
     * delays of 600000 and 120000 give 120000.
     */
    public static long getMinDelay() {
        long minDelay = 5 * 60 * 1000;
        for (ScheduleJobService.ScheduledJob job : jobs) {
            if (job.getDelay() < minDelay) {
                minDelay = job.getDelay();
            }
        }
        return minDelay;
    }

    public static long getRecallInterval(){
        return getMinDelay();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            runningTask = new RecallTask(this.getApplicationContext(), this, jobs, params);
            runningTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            // True tells the system the work goes on after this returns, until jobFinished is
            // called.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If building or starting the task throws, returning false reports the job as already
        // finished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (runningTask != null) {
            // Interrupts the background work. A cancelled AsyncTask skips onPostExecute, so the
            // next run comes from the retry requested below.
            runningTask.cancel(true);
            runningTask = null;
        }

        // Returning true asks for a retry of the stopped job.
        return true;
    }

}
