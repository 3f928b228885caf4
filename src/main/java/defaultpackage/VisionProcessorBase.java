package defaultpackage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.components.GraphicOverlay;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;


/** A face-detection step: detectInImage starts the detection; the result comes to onSuccess or onFailure. */
public abstract class VisionProcessorBase<T> {

    public abstract Task<T> detectInImage(ImageData imageData);

    public abstract void onSuccess(Bitmap originalCameraImage, T results, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay);

    public abstract void onFailure(Exception e);

    /** Detects in the bitmap and hands the answer to onSuccess or onFailure on the main thread. */
    public void process(Bitmap bitmap) {
        Executor main = new Handler(Looper.getMainLooper())::post;
        detectInImage(new ImageData(bitmap))
                .addOnSuccessListener(main, results -> onSuccess(bitmap, results, null, null))
                .addOnFailureListener(main, this::onFailure);
    }
}
