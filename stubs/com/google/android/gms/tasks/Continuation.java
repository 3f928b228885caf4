// Stand-in for Play Services' com.google.android.gms.tasks.Continuation: work that runs on a finished task.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
