package defaultpackage;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/** Hands a continuation's own task on to the result source: its result, failure or cancellation. */
public final class ContinueWithTaskListener<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult> {

    public final Continuation<TResult, Task<TContinuationResult>> continuation;

    public final CompletableTask<TContinuationResult> completionSource;

    public ContinueWithTaskListener(@NonNull Continuation<TResult, Task<TContinuationResult>> continuation, @NonNull CompletableTask<TContinuationResult> completionSource) {
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    public static Continuation getContinuation(ContinueWithTaskListener listener) {
        return listener.continuation;
    }

    public static CompletableTask getResultSource(ContinueWithTaskListener listener) {
        return listener.completionSource;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        completionSource.setException(e);
    }

    @Override
    public void onCanceled() {
        completionSource.setCanceled();
    }

    @Override
    public void onSuccess(TContinuationResult result) {
        completionSource.setResult(result);
    }
}
