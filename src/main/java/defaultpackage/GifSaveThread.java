package defaultpackage;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.components.EmotionEditActivity;
import com.camera.allentertain.R;

import java.io.File;

public class GifSaveThread extends Thread {

    public final EmotionEditActivity activity;
    public final File gifFile;
    public final BitmapFactory.Options options;
    public final Bitmap[] frames;

    public GifSaveThread(EmotionEditActivity activity, File gifFile, BitmapFactory.Options options, Bitmap[] frames) {
        this.activity = activity;
        this.gifFile = gifFile;
        this.options = options;
        this.frames = frames;
    }

    @Override
    public void run() {
        boolean saved = gifFile.exists() && gifFile.length() > 0;
        if (saved) {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, gifFile.getAbsolutePath());
                values.put(MediaStore.Images.Media.DISPLAY_NAME, gifFile.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
                values.put(MediaStore.Images.Media.WIDTH, options.outWidth);
                values.put(MediaStore.Images.Media.HEIGHT, options.outHeight);
                activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception ignored) {
            }
        }
        if (frames != null) {
            for (Bitmap frame : frames) {
                if (frame != null && !frame.isRecycled()) frame.recycle();
            }
        }
        final boolean success = saved;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideLoading();
                activity.showToast(activity.getString(success
                        ? R.string.image_edit_save_success : R.string.image_edit_save_fail));
            }
        });
    }
}
