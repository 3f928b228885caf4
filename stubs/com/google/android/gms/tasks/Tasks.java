// Stand-in for Play Services' com.google.android.gms.tasks.Tasks: makes tasks that are already done.
package com.google.android.gms.tasks;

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
        };
    }
}
