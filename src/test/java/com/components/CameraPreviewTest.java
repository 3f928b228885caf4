package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDisplay;

/** The front-camera preview surface: its camera is given back and turned with the screen. */
@RunWith(RobolectricTestRunner.class)
public class CameraPreviewTest {

    /** A camera whose preview fails to start, as the driver reports it. */
    @Implements(Camera.class)
    public static class FailingCamera extends ShadowCamera {
        static Camera last;
        @RealObject Camera real;

        @Implementation
        @Override
        protected void startPreview() {
            last = real;
            throw new RuntimeException("startPreview failed");
        }
    }

    @Test
    @Config(shadows = FailingCamera.class)
    public void aPreviewThatFailsReleasesTheCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, info);
        CameraPreview preview = new CameraPreview(RuntimeEnvironment.getApplication(), null);
        preview.surfaceCreated(preview.getHolder());
        preview.startPreview();
        assertNull(preview.camera);
        assertTrue(shadowOf(FailingCamera.last).isReleased());
    }

    @Test
    public void aLandscapeScreenTurnsThePreviewByItsRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = 270;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        CameraPreview preview = new CameraPreview(RuntimeEnvironment.getApplication(), null);
        preview.surfaceCreated(preview.getHolder());
        preview.startPreview();
        assertEquals(0, shadowOf(preview.camera).getDisplayOrientation());
        assertEquals(0, preview.camera.getParameters().getInt("rotation"));
    }

    @Test
    public void aSecondSizeChangeGivesBackTheCameraItOpenedFirst() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, info);
        CameraPreview preview = new CameraPreview(RuntimeEnvironment.getApplication(), null);
        preview.surfaceCreated(preview.getHolder());
        preview.surfaceChanged(preview.getHolder(), 0, 720, 960);
        preview.surfaceChanged(preview.getHolder(), 0, 720, 960);
        Camera first = preview.camera;
        preview.surfaceChanged(preview.getHolder(), 0, 960, 720);
        assertTrue(shadowOf(first).isReleased());
        assertTrue(shadowOf(preview.camera).isPreviewing());
    }
}
