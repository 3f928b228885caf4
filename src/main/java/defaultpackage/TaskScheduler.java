package defaultpackage;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs registered background tasks again and again; each task decides itself whether it is due. */
public class TaskScheduler {

    public interface Task {
        void run();
    }

    public static final long PERIOD_MINUTES = 10;
    public static TaskScheduler instance;

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "task-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    public void register(final Task task) {
        executor.scheduleWithFixedDelay(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }, PERIOD_MINUTES, PERIOD_MINUTES, TimeUnit.MINUTES);
    }
}
