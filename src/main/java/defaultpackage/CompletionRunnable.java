package defaultpackage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

/** Hands a failed task's exception to the completion listener's failure listener, unless it was cancelled meanwhile. */
public final class CompletionRunnable implements Runnable {

    public final CancelableCompletionListener<?> owner;
    public final Task<?> task;

    public CompletionRunnable(CancelableCompletionListener<?> owner, Task<?> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        OnFailureListener listener;
        synchronized (owner.lock) {
            listener = owner.listener;
        }
        if (listener != null) {
            listener.onFailure(task.getException());
        }
    }
}
