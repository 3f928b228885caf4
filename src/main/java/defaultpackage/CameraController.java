package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

/** A device camera as the preview presenter drives it. */
public abstract class CameraController {

    public CameraListener cameraListener;
    public TextureListener textureListener;
    public PreviewDataListener previewDataListener;

    public interface PictureCallback {
        void onPicture(Bitmap bitmap);
    }

    public void setCameraListener(CameraListener listener) {
        this.cameraListener = listener;
    }

    public void setTextureListener(TextureListener listener) {
        this.textureListener = listener;
    }

    public void setPreviewDataListener(PreviewDataListener listener) {
        this.previewDataListener = listener;
    }

    public abstract boolean open();

    public abstract void close();

    public abstract boolean isOpened();

    public abstract void setSurfaceTexture(SurfaceTexture texture);

    public abstract void stopPreview();

    public abstract void pausePreview();

    public abstract boolean isPreviewing();

    public abstract int getOrientation();

    public abstract int getPreviewWidth();

    public abstract int getPreviewHeight();

    public abstract boolean isFrontCamera();

    public abstract void autoFocus();

    public abstract boolean toggleFlash();

    public abstract void takePicture(PictureCallback callback);
}
