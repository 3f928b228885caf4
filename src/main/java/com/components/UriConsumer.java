/*
 * Handles a finished save. It posts UriRunnable to call onStartLoading on the UI thread, then
 * reports success only if shareUriMap holds the task's key.
 */
package com.components;

import android.content.Intent;
import android.net.Uri;

import com.camera.allentertain.R;
import com.zentetec.common.utils.thread.ThreadPool;

import io.reactivex.functions.Consumer;

/**
 * save success
 */
public class UriConsumer implements Consumer<Uri> {

    public final SaveTask saveTask;

    public UriConsumer(SaveTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public void accept(Uri uri) throws Exception {

        ThreadPool.runUITask(new UriRunnable());

        SaveTask task = saveTask;
        // UriFunction puts the key into shareUriMap only when it produced a non-null URI, so this
        // check separates a recorded save from one that yielded nothing.
        if (task.activity.shareUriMap.containsKey(task.key)) {
            // The media-scanner broadcast asks the system to index the saved file at this URI.
            saveTask.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
            VideoFaceResultActivity activity = saveTask.activity;
            activity.showToast(activity.getString(R.string.image_edit_save_success));
        } else {
            VideoFaceResultActivity activity = saveTask.activity;
            activity.showToast(activity.getString(R.string.image_edit_save_fail_no_reason));
        }
    }

    /**
     * thread change
     */
    public class UriRunnable implements Runnable {

        @Override
        public void run() {
            saveTask.activity.onStartLoading();
        }
    }
}
