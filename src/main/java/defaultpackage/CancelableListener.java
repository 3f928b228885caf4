package defaultpackage;

import com.google.android.gms.tasks.Task;

/** Told when a task completes; cancel() stops any later call. */
public interface CancelableListener<TResult> {

    void onComplete(Task<TResult> task);

    void cancel();
}
