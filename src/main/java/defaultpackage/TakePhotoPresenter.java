package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import com.camera.allentertain.R;

import java.io.File;

/** Saves a picture taken by the camera into the photo folder and hands its path to the screen. */
public class TakePhotoPresenter extends BasePresenter<TakePhotoView> {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TakePhotoPresenter(Context context) {
        super(context);
    }

    /** A front-camera picture is mirrored back so it is saved the way the scene looks. */
    public void savePhoto(final Bitmap bitmap, final boolean frontCamera) {
        TakePhotoView view = getView();
        if (view != null) {
            view.pauseCamera();
        }
        if (bitmap == null) {
            ToastUtils.show(R.string.image_edit_save_fail_no_reason);
            return;
        }
        new Thread(() -> {
            Bitmap output = bitmap;
            if (frontCamera) {
                Matrix matrix = new Matrix();
                matrix.postScale(-1f, 1f);
                output = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            new File(FileUtils.photoDir).mkdirs();
            final String path = FileUtils.photoDir + File.separator + System.currentTimeMillis() + ".jpg";
            final boolean saved = BitmapDecoder.save(path, output);
            mainHandler.post(() -> {
                TakePhotoView v = getView();
                if (!saved) {
                    ToastUtils.show(R.string.image_edit_save_fail_no_reason);
                } else if (v != null) {
                    v.onPhotoPickedCallback(path);
                }
            });
        }).start();
    }
}
