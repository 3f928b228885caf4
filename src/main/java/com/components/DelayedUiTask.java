/*
 * Stores an activity and a flag, passes the delay to the superclass, and when run posts a
 * UiTaskRunnable to the UI thread 500 ms later.
 */
package com.components;

import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.BaseTask;

public class DelayedUiTask extends BaseTask {
    public final MainActivity activity;
    public final boolean reserved;

    public DelayedUiTask(MainActivity activity, int delay, boolean isOpen) {
        super(delay);
        this.activity = activity;
        this.reserved = isOpen;
    }

    @Override
    public void run() {
        ThreadPool.runUITask(new UiTaskRunnable(this), 500L);
    }
}
