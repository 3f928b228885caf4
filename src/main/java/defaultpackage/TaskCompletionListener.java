package defaultpackage;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/** Told when a task completes; cancel stops listening. */
public interface TaskCompletionListener<TResult> {

    void onComplete(@NonNull Task<TResult> task);

    void cancel();
}
