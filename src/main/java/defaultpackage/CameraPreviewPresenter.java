/*
 * Connects a CameraController to a PreviewHelper and follows the activity's lifecycle. attach
 * builds the controller with this presenter as its camera, texture and preview-data listener, and
 * registers an observer so that resume opens the camera and pause closes it. The running flag
 * makes opening and closing idempotent. Each preview frame asks the helper to render, and a
 * surface texture goes both to the helper and to the controller.
 */
package defaultpackage;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.util.Log;

import com.components.ALifecycleObserver;
import com.zentetec.common.app.BaseActivity;

/**
 * 相机预览类
 */
public class CameraPreviewPresenter extends BasePresenter
        implements CameraListener, TextureListener, PreviewDataListener {
    /**
     * Created in the constructor, so it exists before attach; the camera does not.
     */
    public final PreviewHelper previewHelper;
    public Activity  activity;
    /**
     * Null until attach runs. Every method that calls it directly assumes attach came first; only
     * isFrontCamera checks for null.
     */
    public CameraController camera;
    /**
     * Set from the result of camera.open(), so it is true only after a successful open;
     * startCamera and stopCamera test it before acting.
     */
    public boolean running;
    public CameraConfig config;

    public CameraPreviewPresenter(CameraConfig config) {
        super(null);
        this.config = config;
        previewHelper = new PreviewHelper(this, this.config);
    }

    /**
     * Reached through the lifecycle observer registered in attach, so the camera opens whenever
     * the activity resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        startCamera();
    }

    /**
     * 相机是否打开。
     */
    public boolean isCameraOpen() {
        return camera.isOpened();
    }

    @Override
    public void onPause() {
        // The helper is paused before the camera is closed.
        super.onPause();
        previewHelper.onPause();
        stopCamera();
    }

    public void stopPreview() {
        camera.stopPreview();
    }

    public void release() {
        activity = null;
        previewHelper.release();
    }

    public void attach(Activity activity) {
        this.activity = activity;
        previewHelper.init();
        // The controller is built here, after the helper has been initialised, and gets the shared
        // config.
        camera = new CameraControllerImpl(this.activity, this.config);
        camera.setCameraListener((CameraListener) this);
        camera.setTextureListener((TextureListener) this);
        camera.setPreviewDataListener((PreviewDataListener) this);
        // The camera opens and closes with the activity's resume and pause.
        new ALifecycleObserver((BaseActivity) this.activity, new ALifecycleObserver.LifecycleCallback() {
            @Override
            public void resume() {
                onResume();
            }

            @Override
            public void pause() {
                onPause();
            }
        });
        // An orientation of 1 stores -1 as the rotation; any other orientation stores the screen's
        // actual rotation in the shared config.
        if (ScreenUtils.getOrientation(this.activity) == 1) {
            config.rotation = -1;
        } else {
            config.rotation = ScreenUtils.getRotation(this.activity);
        }
    }

    public void onStop() {
        previewHelper.onStop();
    }

    /**
     * If open fails, running stays false and the next call tries again. The preview size is still
     * recomputed from the camera.
     */
    public final void startCamera() {
        if (!running) {
            running = camera.open();
            updatePreviewSize();
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }

    public void pausePreview() {
        camera.pausePreview();
    }

    /**
     * 是否已经开始预览。
     */
    public boolean isPreviewing() {
        return camera.isPreviewing();
    }

    public final void stopCamera() {
        if (running) {
            camera.close();
            running = false;
        }
    }

    /**
     * At 90 or 270 degrees the sensor image is turned, so the sizes are swapped. For example, a
     * 1920x1080 preview at 90 degrees gives the helper 1080x1920.
     */
    public final void updatePreviewSize() {
        int imageWidth;
        int imageHeight;
        if (camera.getOrientation() == 90 || camera.getOrientation() == 270) {
            // 宽高要交换一下
            imageWidth = camera.getPreviewHeight();
            imageHeight = camera.getPreviewWidth();
        } else {
            imageWidth = camera.getPreviewWidth();
            imageHeight = camera.getPreviewHeight();
        }
        previewHelper.setImageSize(imageWidth, imageHeight);
    }

    public void startPreview() {
        previewHelper.startPreview();
    }

    public void bindTexture(SurfaceTexture texture) {
        previewHelper.bindTexture(texture);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTextureFrame(int textureId, long timestamp) {
    }

    @Override
    public void onPreviewFrame(byte[] data) {
        previewHelper.requestRender();
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        // This hook runs before the helper gets the texture. It is empty here for subclasses to
        // fill in.
        onPreviewReady();
        previewHelper.setPreviewTexture(surfaceTexture);
    }

    public void onPreviewReady() {

    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onBindSharedContext(EGLContext eglContext) {
        Log.d("CameraPreviewPresenter", "onBindSharedContext: ");
    }

    public void setPreviewSize(int width, int height) {
        previewHelper.setPreviewSize(width, height);
    }

    /**
     * The texture is bound to the helper first and then handed to the camera.
     */
    public void setSurfaceTexture(SurfaceTexture texture) {
        bindTexture(texture);
        camera.setSurfaceTexture(texture);
    }

    public void onSurfaceDestroyed() {
        stopCamera();
    }

    public boolean isFrontCamera() {
        // Before attach, the answer comes from the config's frontCamera flag.
        return camera != null ? camera.isFrontCamera() : config.frontCamera;
    }

    public void autoFocus() {
        camera.autoFocus();
    }

    public void switchCamera() {
        // The flag is flipped from the current facing. The camera is then closed and reopened so
        // the new config applies. If it was not running, only the open happens.
        config.frontCamera = !isFrontCamera();
        stopCamera();
        startCamera();
    }

    public void takePicture() {
        camera.takePicture(bitmap -> {
            // The listener is read when the picture arrives; if none is set, the bitmap is
            // dropped.
            if (config.pictureListener != null) {
                config.pictureListener.onPictureTaken(bitmap);
            }
        });
    }

    public boolean toggleFlash() {
        return camera.toggleFlash();
    }

    public void closeCamera() {
        stopCamera();
    }

}
