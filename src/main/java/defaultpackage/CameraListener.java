package defaultpackage;

import android.graphics.SurfaceTexture;

/** Told by the camera when its preview texture is wanted and when a frame is in it. */
public interface CameraListener {

    void setPreviewTexture(SurfaceTexture surfaceTexture);

    void onFrameAvailable(SurfaceTexture surfaceTexture);
}
