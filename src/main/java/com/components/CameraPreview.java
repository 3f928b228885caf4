/*
 * Shows a live front-camera preview on a SurfaceView and sets up the camera for the current screen
 * rotation. The surface callbacks drive its life cycle: surfaceCreated keeps the holder and
 * surfaceChanged records the size. startPreview, which needs the holder, opens the camera, sets
 * orientation, preview and picture sizes and focus mode, then starts the preview. When set, the
 * detector receives the camera, preview size and rotation, and the landmark transformer receives
 * the rotated preview size. surfaceDestroyed and every restart release the camera first.
 */
package com.components;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import defaultpackage.CameraOpener;
import defaultpackage.CameraWrapper;
import defaultpackage.LandmarkTransformer;
import defaultpackage.Logger;
import defaultpackage.ParameterUtils;

import java.lang.reflect.Method;
import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public static String TAG = CameraPreview.class.getSimpleName();
    /**
     * Set by surfaceChanged; chooseOptimalSize matches the preview and picture sizes against
     * these.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    public SurfaceHolder holder;
    /**
     * The open camera, or null when none is held. releaseCamera and the failure path in
     * startPreview reset it.
     */
    public Camera camera;
    public CameraWrapper detector;
    /**
     * True until the first surfaceChanged, which only records the size; each later size change
     * restarts the preview.
     */
    public boolean skipPreviewStart = true;
    public LandmarkTransformer landmarkTransform;

    public CameraPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupHolder();
    }

    /**
     * 获取前置摄像头的ID
     *
     * @return 返回前置摄像头ID
     */
    private int getFrontFaceId() {
        // Stays -1 when no camera faces front, including on a device with no cameras; otherwise
        // the lowest matching id wins.
        int frontFaceId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int cameraId = 0; cameraId < numberOfCameras; cameraId++) {
            Camera.getCameraInfo(cameraId, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontFaceId = cameraId;
                break;
            }
        }
        return frontFaceId;
    }

    /**
     * 获取后置摄像头的ID
     *
     * @return 返回后置摄像头ID
     */
    private int getBackFaceId() {
        // Stays -1 when no camera faces back; otherwise the lowest matching id wins.
        int backFaceId = -1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int cameraId = 0; cameraId < Camera.getNumberOfCameras(); cameraId++) {
            Camera.getCameraInfo(cameraId, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backFaceId = cameraId;
                break;
            }
        }
        return backFaceId;
    }

    /**
     * Returns 0 whenever any camera exists and -1 otherwise, without checking which way it faces.
     */
    private int getDefaultCameraId() {
        int defaultCameraId = -1;
        if (Camera.getNumberOfCameras() > 0) {
            defaultCameraId = 0;
        }
        return defaultCameraId;
    }

    /**
     * Same search as getFrontFaceId. startPreview uses this one and passes a -1 result to
     * CameraOpener unchanged.
     */
    private int getFrontFaceCameraId() {
        int cameraCount = 0;
        int cameraId = -1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = camIdx;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Runs from the constructor so the callbacks are registered before any surface event. It keeps
     * the screen on while the surface is shown.
     */
    public final void setupHolder() {
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setKeepScreenOn(true);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void setDetector(CameraWrapper detector) {
        this.detector = detector;
    }

    /**
     * 设置坐标系转换
     *
     * @param landmarkTransform 自定义坐标系转换
     */
    public void setLandmarkTransform(LandmarkTransformer landmarkTransform) {
        this.landmarkTransform = landmarkTransform;
    }

    /**
     * 获取屏幕方向
     */
    private int getScreenOrientation() {
        int rotation = getScreenRotation();
        int orientation = 0;
        // A rotation outside the four constants keeps 0, the same code as ROTATION_90.
        switch (rotation) {
            case Surface.ROTATION_0:
                orientation = 1;
                break;
            case Surface.ROTATION_90:
                orientation = 0;
                break;
            case Surface.ROTATION_180:
                orientation = 9;
                break;
            case Surface.ROTATION_270:
                orientation = 8;
                break;
        }
        return orientation;
    }

    /**
     * 获取屏幕旋转方向
     */
    private int getScreenRotation() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int rotation = 0;
        try {
            // Calls Display.getRotation by reflection. Any failure leaves 0, which is ROTATION_0,
            // so the camera is then set up as portrait.
            Method method = display.getClass().getDeclaredMethod("getRotation", new Class[]{});
            rotation = (int) method.invoke(display, new Object[]{});
        } catch (Exception e) {
        }
        return rotation;
    }

    /**
     * Degrees passed to setDisplayOrientation; for the front camera the sum is negated because its
     * preview is mirrored. Example: a front sensor at 270 with degrees 0 gives (270+0)%360=270,
     * then (360-270)%360=90. A back sensor at 90 with degrees 270 gives (90-270+360)%360=180.
     */
    public final int getDisplayOrientation(Camera.CameraInfo cameraInfo, int rotation) {
        int degrees = rotation;
        int result;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }
        return result;
    }

    /**
     * Rotation for Parameters.setRotation, with signs the reverse of getDisplayOrientation.
     * Example: a front sensor at 270 with 90 gives (270-90+360)%360=180, and a back sensor at 90
     * with 90 gives (90+90)%360=180. The +360 keeps the front result non-negative.
     */
    public static int getPictureRotation(Camera.CameraInfo cameraInfo, int rotation) {
        int degrees = rotation;
        int result;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation - degrees + 360) % 360;
        } else {
            result = (cameraInfo.orientation + degrees) % 360;
        }
        return result;
    }

    /**
     * Reads the camera's current parameters, edits orientation, sizes and focus mode, and applies
     * them in one setParameters call. It needs an open camera and the surface size recorded.
     */
    private void setCameraAttr(int cameraId) {
        Camera.Parameters camParams;
        int displayOrientation = 0;
        int pictureRotation = 0;
        camParams = camera.getParameters();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        // Value 1 means ROTATION_0, 8 means ROTATION_270, 9 means ROTATION_180, and 0 means
        // ROTATION_90. The display takes the rotation in degrees; the picture takes the device
        // orientation, which is the opposite quarter turn (ROTATION_270 is the device at 90).
        if (getScreenOrientation() == 1) {
            displayOrientation = getDisplayOrientation(cameraInfo, 0);
            camera.setDisplayOrientation(displayOrientation);
            pictureRotation = getPictureRotation(cameraInfo, 0);
            camParams.setRotation(pictureRotation);
        } else if (getScreenOrientation() == 8) {
            displayOrientation = getDisplayOrientation(cameraInfo, 270);
            camera.setDisplayOrientation(displayOrientation);
            pictureRotation = getPictureRotation(cameraInfo, 90);
            camParams.setRotation(pictureRotation);
        } else if (getScreenOrientation() == 9) {
            displayOrientation = getDisplayOrientation(cameraInfo, 180);
            camera.setDisplayOrientation(displayOrientation);
            pictureRotation = getPictureRotation(cameraInfo, 180);
            camParams.setRotation(pictureRotation);
        } else if (getScreenOrientation() == 0) {
            displayOrientation = getDisplayOrientation(cameraInfo, 90);
            camera.setDisplayOrientation(displayOrientation);
            pictureRotation = getPictureRotation(cameraInfo, 270);
            camParams.setRotation(pictureRotation);
        }

        // Preview and picture sizes are picked separately from their own supported lists against
        // the same surface size, so they may differ.
        Camera.Size previewSize = chooseOptimalSize(camParams.getSupportedPreviewSizes(), surfaceWidth, surfaceHeight);
        camParams.setPreviewSize(previewSize.width, previewSize.height);
        Camera.Size pictureSize = chooseOptimalSize(camParams.getSupportedPictureSizes(), surfaceWidth, surfaceHeight);
        camParams.setPictureSize(pictureSize.width, pictureSize.height);


        // Auto focus is set only when the camera lists it among its focus modes.
        if (ParameterUtils.getInstance().contains(camParams.getSupportedFocusModes(),
                Camera.Parameters.FOCUS_MODE_AUTO)) {
            camParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        camera.setParameters(camParams);

        // set wrapper
        if (detector != null) {
            detector.setPreviewSize(previewSize.width, previewSize.height);
            // Dividing by 90 turns degrees into quarter turns from 0 to 3; for example, 270 gives
            // 3.
            detector.setDisplayOrientation(pictureRotation / 90);
            int previewFormat = cameraInfo.facing;
            detector.setPreviewFormat(previewFormat);
        }

        // Set transform coordinate
        if (landmarkTransform != null) {
            int srcWidth = previewSize.width;
            int srcHeight = previewSize.height;
            // For a quarter-turn display the preview's width and height are swapped, for example
            // 1280x720 becomes 720x1280, so the transformer gets the size as seen on screen. The
            // flag tells it whether the front camera is in use.
            if (displayOrientation == 90 || displayOrientation == 270) {
                srcWidth = previewSize.height;
                srcHeight = previewSize.width;
            }
            landmarkTransform.transform(srcWidth, srcHeight, cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
    }

    /**
     * Among sizes whose width/height ratio is within 0.1 of the target ratio, picks the one whose
     * height is closest to the shorter surface side. If none qualifies, it picks the closest
     * height regardless of ratio, and ties keep the earlier size. Example: a portrait 1080x1920
     * surface gives ratio 1.778 and target height 1080. Then 1920x1080 (diff 0) beats 1280x720
     * (diff 360), while 1440x1080 (ratio 1.333) is skipped.
     */
    public final Camera.Size chooseOptimalSize(List<Camera.Size> sizeList, int width, int height) {
        double aspectRatio;
        int i = getResources().getConfiguration().orientation;
        if (i == Configuration.ORIENTATION_PORTRAIT) {
            aspectRatio = (double) height / (double) width;
        } else if (i == Configuration.ORIENTATION_LANDSCAPE) {
            aspectRatio = (double) width / (double) height;
        } else {
            // The target -1 lies far outside the tolerance of any real size ratio, so the
            // height-only fallback decides.
            aspectRatio = -1.0f;
        }

        final double ASPECT_RATIO_TOLERANCE = 0.1;
        double targetRatio = aspectRatio;
        int targetHeight = Math.min(width, height);
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        for (Camera.Size size : sizeList) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_RATIO_TOLERANCE)
                continue;
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizeList) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    /**
     * Only stores the holder; startPreview opens the camera later.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;



    }

    /**
     * Does nothing until a surface holder exists. It releases any camera already held before
     * opening the front one, so repeated calls do not leave an earlier camera open.
     */
    public void startPreview(){
        if (holder == null) {
            return;
        }
        int cameraId = getFrontFaceCameraId();
        releaseCamera();
        camera = CameraOpener.open(cameraId);

        if (camera != null) {
            try {
                // The preview display has to be set before startPreview. On any failure the camera
                // is released and dropped.
                camera.setPreviewDisplay(holder);
                setCameraAttr(cameraId);
                camera.startPreview();
                // The detector gets the camera only after the preview is running.
                if (detector != null) {
                    detector.setCamera(camera);
                    detector.startPreview();
                }
            } catch (Exception e) {
                Logger.logDebug(TAG, "Error setting camera preview: " + e.getMessage());
                e.printStackTrace();
                Toast.makeText(getContext(), "fail to open camera", Toast.LENGTH_SHORT).show();
                camera.release();
                camera = null;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;

        if (this.skipPreviewStart) {
            this.skipPreviewStart = false;
            return;
        }

        startPreview();
    }

    /**
     * Frees the camera when the surface goes away, since the preview has nothing left to draw on.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Stops the preview before releasing the camera. Clearing the field makes later calls do
     * nothing.
     */
    public final void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
