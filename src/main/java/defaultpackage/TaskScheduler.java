package defaultpackage;

import com.zentetec.common.service.ScheduleJobService;

/**
 * Hands background tasks to ScheduleJobService, which runs them on its alarm again and again;
 * each task decides itself whether it is due.
 */
public class TaskScheduler {

    public interface Task extends ScheduleJobService.ScheduledJob {
        @Override
        default long getDelay() {
            return PERIOD_MINUTES * 60 * 1000;
        }

        @Override
        default boolean shouldRun() {
            return true;
        }
    }

    public static final long PERIOD_MINUTES = 10;
    public static TaskScheduler instance;

    public static synchronized TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    public void register(final Task task) {
        ScheduleJobService.jobs.add(task);
        ScheduleJobService.scheduleRunAlarm();
    }
}
