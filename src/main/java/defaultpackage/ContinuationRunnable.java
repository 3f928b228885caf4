package defaultpackage;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * Runs a success continuation on a completed task: a failure or cancellation of the task passes
 * straight on, and the continuation's own task reports back to the listener.
 */
public final class ContinuationRunnable implements Runnable {

    public final SuccessContinuationListener owner;
    public final Task task;

    public ContinuationRunnable(SuccessContinuationListener owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (task.isCanceled()) {
            owner.onCanceled();
            return;
        }
        if (!task.isSuccessful()) {
            owner.onFailure(task.getException());
            return;
        }
        Task next;
        try {
            SuccessContinuation continuation = SuccessContinuationListener.getContinuation(owner);
            next = continuation.then(task.getResult());
        } catch (Exception e) {
            owner.onFailure(e);
            return;
        }
        if (next == null) {
            owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        next.addOnSuccessListener(Runnable::run, owner);
        next.addOnFailureListener(Runnable::run, owner);
        next.addOnCanceledListener(Runnable::run, owner);
    }
}
