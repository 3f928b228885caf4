package defaultpackage;

import android.graphics.SurfaceTexture;

/**
 * Keeps the camera preview state of CameraPreviewPresenter: the frame and view sizes, the
 * preview texture and whether frames are flowing. Each requested render counts one frame and is
 * passed back to the presenter as a texture frame.
 */
public class PreviewHelper {

    public final CameraPreviewPresenter presenter;
    public final CameraConfig config;
    public int imageWidth;
    public int imageHeight;
    public int previewWidth;
    public int previewHeight;
    public SurfaceTexture boundTexture;
    public SurfaceTexture previewTexture;
    public boolean initialized;
    public boolean previewing;
    public long frameCount;

    public PreviewHelper(CameraPreviewPresenter presenter, CameraConfig config) {
        this.presenter = presenter;
        this.config = config;
    }

    public void init() {
        initialized = true;
    }

    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void bindTexture(SurfaceTexture texture) {
        boundTexture = texture;
    }

    public void setPreviewTexture(SurfaceTexture texture) {
        previewTexture = texture;
    }

    public void startPreview() {
        previewing = initialized;
    }

    public void requestRender() {
        if (previewing) {
            frameCount++;
            presenter.onTextureFrame(0, System.nanoTime());
        }
    }

    public void onPause() {
        previewing = false;
    }

    public void onStop() {
        previewing = false;
    }

    public void release() {
        previewing = false;
        initialized = false;
        boundTexture = null;
        previewTexture = null;
    }
}
