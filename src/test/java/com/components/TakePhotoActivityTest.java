package com.components;

import static com.components.ScanningActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;

import com.camera.allentertain.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** Camera: the take-photo screen opens the camera with the screen, and its shutter hands the photo to the scan. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotoCamera.class)
public class TakePhotoActivityTest {

    @Test
    public void shutterHandsThePhotoToTheScan() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhotoCamera.install(jpeg.toPath());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The shutter's fade animators start each other on every frame: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        TakePhotoActivity.startActivity(home, "ACTION_AGING_SCANNER", "HomepageCard", false);
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(camera.cameraController.isCameraOpen());

        // The display hands the preview its surface (Robolectric draws no hardware layer).
        camera.mCameraPreview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 960);
        camera.findViewById(R.id.icon_take_photo).performClick();
        Intent scan = waitFor(() -> shadowOf(camera).getNextStartedActivity());
        assertEquals(ScanningActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("ACTION_AGING_SCANNER", scan.getStringExtra("EXTRA_ACTION"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(scan.getStringExtra("EXTRA_OUTPUTPATH_YOU"), size);
        assertEquals(300 * 400, size.outWidth * size.outHeight);
        assertTrue(camera.isFinishing());
    }
}
