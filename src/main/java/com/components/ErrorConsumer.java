/*
 * Handles a failed save. It posts ErrorRunnable so that onStartLoading is called on the task's
 * activity on the UI thread, then shows the save-failed toast.
 */
package com.components;

import com.camera.allentertain.R;
import com.zentetec.common.utils.thread.ThreadPool;

import io.reactivex.functions.Consumer;

/**
 * save fail
 */
public class ErrorConsumer implements Consumer<Throwable> {

    public final SaveTask saveTask;

    public ErrorConsumer(SaveTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

        // The loading call is only posted here, so it may run after the toast below has been
        // requested.
        ThreadPool.runUITask(new ErrorRunnable());

        VideoFaceResultActivity activity = saveTask.activity;
        activity.showToast(activity.getString(R.string.image_edit_save_fail_no_reason));
    }

    /**
     * thread change
     */
    public class ErrorRunnable implements Runnable {

        @Override
        public void run() {
            saveTask.activity.onStartLoading();
        }
    }
}
