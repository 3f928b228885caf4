/*
 * Gathers the checked thumbnails into the shared list it was given. Each item reported to
 * onItemChecked, checked or not, posts one progress unit to the DeleteTask.
 */
package com.landelor.camera.mvp.view;

import com.landelor.camera.image.model.ThumbnailBean;

import defaultpackage.ThumbnailCallback;

import java.util.ArrayList;

public class CollectCallback implements ThumbnailCallback<ThumbnailBean> {

    public final ArrayList list;
    public final DeleteTask deleteTask;

    public CollectCallback(DeleteTask task, ArrayList list) {
        deleteTask = task;
        this.list = list;
    }

    @Override
    public void onItemChecked(ThumbnailBean thumbnailBean, boolean isChecked) {
        // Progress is posted before the checked test, so the count covers every reported item, not
        // only those added.
        DeleteTask.postProgress(deleteTask, new Integer[]{1});
        if (isChecked) list.add(thumbnailBean);
    }

    @Override
    public void onFinished(boolean b) {
    }
}
