package defaultpackage;

import android.hardware.Camera;

/** Takes the preview frames of a camera, with their size, quarter-turn orientation and facing, and hands each to its frame listener. */
public class CameraWrapper {

    public interface FrameListener {
        void onFrame(byte[] data, int width, int height, int orientation, int facing);
    }

    public Camera camera;
    public int previewWidth;
    public int previewHeight;
    public int displayOrientation;
    public int previewFormat;
    public byte[] lastFrame;
    public FrameListener frameListener;

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void setDisplayOrientation(int quarterTurns) {
        displayOrientation = quarterTurns;
    }

    public void setPreviewFormat(int format) {
        previewFormat = format;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    public void startPreview() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback((data, cam) -> {
            lastFrame = data;
            if (frameListener != null) {
                frameListener.onFrame(data, previewWidth, previewHeight, displayOrientation, previewFormat);
            }
        });
    }

    public void stopPreview() {
        if (camera != null) {
            camera.setPreviewCallback(null);
        }
    }
}
