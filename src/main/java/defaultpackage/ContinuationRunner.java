package defaultpackage;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.CancellationException;

public final class ContinuationRunner implements Runnable {
    public final Task task;
    
    public final SuccessContinuationListener listener;
    
    public ContinuationRunner(SuccessContinuationListener listener, Task task) {
        this.listener = listener;
        this.task = task;
    }
    
    @Override
    public final void run() {
        Task continuationTask;
        try {
            continuationTask = SuccessContinuationListener.getContinuation(this.listener).then(task.getResult());
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                this.listener.onFailure((Exception) e.getCause());
            } else {
                this.listener.onFailure(e);
            }
            return;
        } catch (CancellationException ignored) {
            this.listener.onCanceled();
            return;
        } catch (Exception e) {
            this.listener.onFailure(e);
            return;
        }
        
        if (continuationTask == null) {
            this.listener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        
        continuationTask.addOnSuccessListener(TaskExecutors.zzw, this.listener);
        continuationTask.addOnFailureListener(TaskExecutors.zzw, this.listener);
        continuationTask.addOnCanceledListener(TaskExecutors.zzw, this.listener);
    }
}
