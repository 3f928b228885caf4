package defaultpackage;

/** The outcome of a continuation: a result, an exception or a cancellation, set once. */
public class CompletableTask<TResult> {

    public TResult result;
    public Exception exception;
    public boolean canceled;
    public boolean complete;

    public synchronized void setResult(TResult result) {
        if (!complete) {
            this.result = result;
            complete = true;
        }
    }

    public synchronized void setException(Exception exception) {
        if (!complete) {
            this.exception = exception;
            complete = true;
        }
    }

    public synchronized void setCanceled() {
        if (!complete) {
            canceled = true;
            complete = true;
        }
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized TResult getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
