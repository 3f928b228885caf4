/*
 * Runs background work on one named worker thread through a lazily created singleton. It can also
 * hand a Runnable to the Android main thread. Exceptions thrown by getInstance or execute are
 * printed, not passed on.
 */
package defaultpackage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    public final ExecutorService executor;
    public static TaskExecutor instance;

    public TaskExecutor() {
        new LinkedBlockingQueue<Runnable>();
        // One core and one max thread with an unbounded queue, so tasks run one at a time in
        // submission order and are never turned away for lack of room.
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(final Runnable runnbale) {
                        return new Thread(runnbale, "TD.TaskExecuteThread");
                    }
                });
    }

    public static synchronized TaskExecutor getInstance() {
        try {
            if (null == instance) {
                instance = new TaskExecutor();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * 执行任务接口
     */
    public void execute(Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main looper the runnable runs inline before returning; otherwise a Handler queues
        // it and the call returns at once.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            runnable.run();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
        }
    }
}
