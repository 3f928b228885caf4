package defaultpackage;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class ContinuationTask implements Runnable {
    public final ContinueWithTaskListener completionSource;
    public final Task task;

    public ContinuationTask(ContinueWithTaskListener completionSource, Task task) {
        this.completionSource = completionSource;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Task task;
        try {
            task = (Task) ContinueWithTaskListener.getContinuation(this.completionSource).then(this.task);
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                ContinueWithTaskListener.getResultSource(this.completionSource).setException((Exception) e.getCause());
                return;
            } else {
                ContinueWithTaskListener.getResultSource(this.completionSource).setException(e);
                return;
            }
        } catch (Exception e2) {
            ContinueWithTaskListener.getResultSource(this.completionSource).setException(e2);
            return;
        }
        if (task == null) {
            this.completionSource.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        task.addOnSuccessListener(TaskExecutors.zzw, this.completionSource);
        task.addOnFailureListener(TaskExecutors.zzw, this.completionSource);
        task.addOnCanceledListener(TaskExecutors.zzw, this.completionSource);
    }
}
