// Stand-in for Play Services' com.google.android.gms.tasks.TaskExecutors: zzw, the executor that task code hands
// its own listeners to, runs each at once on the calling thread.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor zzw = Runnable::run;
}
