package defaultpackage;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/** What the device's front cameras can do. */
public class DeviceUtils {

    public static CameraManager cameraManager() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public static int countFrontCameras(boolean depthOnly) {
        CameraManager manager = cameraManager();
        if (manager == null) {
            return 0;
        }
        int count = 0;
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics c = manager.getCameraCharacteristics(id);
                Integer facing = c.get(CameraCharacteristics.LENS_FACING);
                if (facing == null || facing != CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }
                if (!depthOnly) {
                    count++;
                    continue;
                }
                int[] caps = c.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                if (caps != null) {
                    for (int cap : caps) {
                        if (cap == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DEPTH_OUTPUT) {
                            count++;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return count;
        }
        return count;
    }

    public static boolean hasDepthFrontCamera() {
        return countFrontCameras(true) > 0;
    }

    public static boolean hasDualFrontCamera() {
        return countFrontCameras(false) > 1;
    }
}
