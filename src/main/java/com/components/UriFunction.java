/*
 * Copies a video into the app's video directory and registers the copy with MediaStore. It records
 * the resulting URI in the activity's shareUriMap under the task key and returns that URI to the
 * next step of the stream.
 */
package com.components;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import defaultpackage.AppContextHolder;
import defaultpackage.AppDirectories;
import defaultpackage.StorageUtil;

import io.reactivex.functions.Function;

import java.io.File;

/**
 * map function
 */
public class UriFunction implements Function<String, Uri> {

    public final SaveTask saveTask;

    public UriFunction(SaveTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public Uri apply(String path) throws Exception {

        File dir = new File(AppDirectories.getPaths().getVideoDirectory());
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }

        // For a result prefix "R" and a clock reading of 123 ms, the file is named R123.mp4 inside
        // the video directory.
        String name = saveTask.activity.getResultPrefix() + System.currentTimeMillis();
        String filename = AppDirectories.getPaths().getVideoDirectory() + File.separator + name + ".mp4";
        File file = new File(filename);
        // The copy runs outside the try, so a copy failure leaves apply with an exception instead
        // of a URI.
        StorageUtil.copyFile(new File(path), file);
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(saveTask.activity,
                        AppContextHolder.getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Video.VideoColumns.TITLE, name);
            values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.VideoColumns.DATA, file.getAbsolutePath());
            // The MediaStore insert replaces the FileProvider or file URI chosen above. If the
            // insert throws, the catch keeps that earlier URI.
            uri = saveTask.activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values);
        } catch (Exception e) {
        }
        // Only a non-null URI is recorded, and that entry is what UriConsumer checks.
        if (uri != null) {
            SaveTask task = saveTask;
            task.activity.shareUriMap.put(task.key, uri);
        }
        return uri;
    }
}
