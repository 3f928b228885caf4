package com.landelor.camera.mvp.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

/** Shares a picture, a GIF or a video through the system's share chooser. */
public class ShareDialog {

    public static void showBitmap(Activity activity, Bitmap bitmap, String from) {
        if (activity == null || bitmap == null) {
            return;
        }
        File dir = new File(activity.getCacheDir(), "share");
        dir.mkdirs();
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            return;
        }
        share(activity, file, "image/jpeg");
    }

    public static void show(Activity activity, String path, String type) {
        if (activity == null || path == null) {
            return;
        }
        share(activity, new File(path), "gif".equals(type) ? "image/gif" : "image/*");
    }

    public static void showVideo(Activity activity, String path, String previewUrl, String from) {
        if (activity == null || path == null) {
            return;
        }
        share(activity, new File(path), "video/*");
    }

    public static void share(Activity activity, File file, String mimeType) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
