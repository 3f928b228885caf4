// Stand-in for Play Services' com.google.android.gms.tasks.Task: the result of an asynchronous job.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();
}
