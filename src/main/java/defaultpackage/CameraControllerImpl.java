package defaultpackage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.util.List;

/** The camera on the android.hardware.Camera API: the front or back camera that the config names. */
public class CameraControllerImpl extends CameraController {

    public final Activity activity;
    public final CameraConfig config;
    public Camera camera;
    public int cameraId = -1;
    public int orientation;
    public int previewWidth;
    public int previewHeight;
    public boolean previewing;
    public boolean flashOn;
    public SurfaceTexture texture;

    public CameraControllerImpl(Activity activity, CameraConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public static int findCamera(boolean front) {
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return Camera.getNumberOfCameras() > 0 ? 0 : -1;
    }

    @Override
    public boolean open() {
        if (camera != null) {
            return true;
        }
        cameraId = findCamera(config.frontCamera);
        if (cameraId < 0) {
            return false;
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            camera = null;
            return false;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        orientation = info.orientation;
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                if (s.width * 3 == s.height * 4 && (size == null || s.width > size.width)) {
                    size = s;
                }
            }
        }
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setParameters(parameters);
        }
        if (texture != null) {
            startPreview();
        }
        return true;
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture texture) {
        this.texture = texture;
        if (camera != null && !previewing) {
            startPreview();
        }
    }

    public void startPreview() {
        if (camera == null || texture == null) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
            camera.setPreviewCallback((data, cam) -> {
                if (previewDataListener != null) {
                    previewDataListener.onPreviewFrame(data);
                }
            });
            texture.setOnFrameAvailableListener(t -> {
                if (cameraListener != null) {
                    cameraListener.onFrameAvailable(t);
                }
            });
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            previewing = false;
        }
    }

    @Override
    public void close() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        previewing = false;
        flashOn = false;
    }

    @Override
    public boolean isOpened() {
        return camera != null;
    }

    @Override
    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
        previewing = false;
    }

    @Override
    public void pausePreview() {
        stopPreview();
    }

    @Override
    public boolean isPreviewing() {
        return previewing;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public int getPreviewWidth() {
        return previewWidth;
    }

    @Override
    public int getPreviewHeight() {
        return previewHeight;
    }

    @Override
    public boolean isFrontCamera() {
        if (cameraId < 0) {
            return config.frontCamera;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public void autoFocus() {
        if (camera != null && previewing) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException ignored) {
            }
        }
    }

    @Override
    public boolean toggleFlash() {
        if (camera == null || isFrontCamera()) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = flashOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH;
        if (modes == null || !modes.contains(mode)) {
            return flashOn;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        flashOn = !flashOn;
        return flashOn;
    }

    @Override
    public void takePicture(PictureCallback callback) {
        if (camera == null || !previewing) {
            return;
        }
        final boolean front = isFrontCamera();
        camera.takePicture(null, null, (data, cam) -> {
            previewing = false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                callback.onPicture(null);
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            if (front) {
                matrix.postScale(-1, 1);
            }
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            callback.onPicture(rotated);
        });
    }
}
