/*
 * Runs a failure callback on a given executor when a task fails, unless cancel() has cleared the
 * callback first. Successful and canceled tasks are ignored. The lock guards the callback field
 * that onComplete and cancel share.
 */
package defaultpackage;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class CancelableCompletionListener<TResult> implements CancelableListener<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    public OnFailureListener listener;

    public CancelableCompletionListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        synchronized(this.lock) {
            if (this.listener == null) {
                return;
            }
        }

        // The runnable gets this listener and the failed task, and it is queued outside the lock.
        this.executor.execute(new CompletionRunnable(this, task));
    }

    @Override
    public final void cancel() {
        synchronized(this.lock) {
            this.listener = null;
        }
    }

}
