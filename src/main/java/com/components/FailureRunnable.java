/*
 * When run, calls onFinishLoading on the activity held by its SaveTask.
 */
package com.components;

public class FailureRunnable implements Runnable {

    public final SaveTask saveTask;

    public FailureRunnable(SaveTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public void run() {
        saveTask.activity.onFinishLoading();
    }
}
