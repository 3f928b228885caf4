// Stand-in for Play Services' com.google.android.gms.tasks.Tasks: makes tasks that are already done.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class Tasks {
    public static <TResult> Task<TResult> forResult(final TResult result) {
        return new Task<TResult>() {
            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public boolean isCanceled() {
                return false;
            }

            @Override
            public TResult getResult() {
                return result;
            }

            @Override
            public Exception getException() {
                return null;
            }

            @Override
            public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
                executor.execute(() -> listener.onSuccess(result));
                return this;
            }

            @Override
            public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
                return this;
            }

            @Override
            public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
                return this;
            }
        };
    }
}
