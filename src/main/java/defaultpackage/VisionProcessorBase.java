package defaultpackage;

import android.graphics.Bitmap;

import com.components.GraphicOverlay;
import com.google.android.gms.tasks.Task;


/** A face-detection step: detectInImage starts the detection; the result comes to onSuccess or onFailure. */
public abstract class VisionProcessorBase<T> {

    public abstract Task<T> detectInImage(ImageData imageData);

    public abstract void onSuccess(Bitmap originalCameraImage, T results, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay);

    public abstract void onFailure(Exception e);
}
