package defaultpackage;

import android.hardware.Camera;

/** Opens a camera by id, or the default one for -1; null when it can't be opened. */
public class CameraOpener {

    public static Camera open(int cameraId) {
        try {
            return cameraId < 0 ? Camera.open() : Camera.open(cameraId);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
