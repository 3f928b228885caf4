package com.components;

import static com.components.ScanningActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.camera.allentertain.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Camera and gallery: the take-photo screen opens the camera, its shutter hands the photo to the scan, and its gallery lists the phone's photos and hands a tapped one on, asks for them when refused, or says when one can't be read. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhotoCamera.class, PhotoCamera.Media.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePhotoActivityTest {

    /** The take-photo screen for an action, with the camera and storage permissions given. */
    static TakePhotoActivity open(String action) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The shutter's fade animators start each other on every frame: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        TakePhotoActivity.startActivity(home, action, "HomepageCard", false);
        return Robolectric.buildActivity(TakePhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void shutterHandsThePhotoToTheScan() throws Exception {
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhotoCamera.install(jpeg.toPath());
        TakePhotoActivity camera = open("ACTION_AGING_SCANNER");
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

    @Test
    public void aDarkRoomShowsTheFillLightTip() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(sensors).addSensor(light);
        TakePhotoActivity camera = open("ACTION_AGING_SCANNER");
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{10f}).build());
        assertTrue(camera.showTipAnimator.isStarted());
    }

    @Test
    public void galleryListsThePhonesPhotosAndATappedOneGoesOn() throws Exception {
        MediaStoreImages media = new MediaStoreImages();
        media.add("IMG_0.jpg", 0xff0000, 0);
        media.add("IMG_1.jpg", 0x00ff00, 1);
        TakePhotoActivity camera = open("ACTION_FACE_SCORE");
        camera.findViewById(R.id.icon_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, pick.intent).setup().get();
        GallerySelectFragment gallery = (GallerySelectFragment) picker.fragments.get(0);
        waitFor(() -> gallery.thumbnails);
        assertTrue(waitFor(() -> gallery.mRecyclerView.getChildCount() == 2));

        gallery.mRecyclerView.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        Bitmap photo = BitmapFactory.decodeFile(picked.getStringExtra(PhotoSelectActivity.SELECTED_IMAGE_NEW_PATH));
        int pixel = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 8);
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 60);
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        Intent adjust = shadowOf(camera).getNextStartedActivity();
        assertEquals(PhotoAdjustActivity.class.getName(), adjust.getComponent().getClassName());
        assertEquals("ACTION_FACE_SCORE", adjust.getStringExtra("EXTRA_ACTION"));
    }

    @Test
    public void aRefusedPickerAsksTheSystemAgainAndListsThePhotosOnceAllowed() throws Exception {
        MediaStoreImages media = new MediaStoreImages();
        media.add("IMG_0.jpg", 0xff0000, 0);
        media.add("IMG_1.jpg", 0x00ff00, 1);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PhotoSelectActivity.class)
                .putExtra("extra_not_support_model", true).putExtra(PhotoSelectActivity.EXTRA_STATISTIC_FUN_KEY, "FaceScore");
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, start).setup().get();
        GallerySelectFragment gallery = (GallerySelectFragment) picker.fragments.get(0);
        // Refused (a first start's picker asks the system at once and the user says no), it shows "Allow access to photos".
        shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(View.VISIBLE, gallery.mRequestPermissionView.getVisibility());

        gallery.mRequestPermissionView.performClick();
        Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> gallery.mRecyclerView.getChildCount() == 2));
    }

    @Test
    public void aPhotoThatCannotBeReadSaysSoAndGoesBack() throws Exception {
        MediaStoreImages media = new MediaStoreImages();
        media.add("IMG_0.jpg", 0xff0000, 0).delete();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PhotoSelectActivity.class)
                .putExtra("extra_not_support_model", true).putExtra(PhotoSelectActivity.EXTRA_STATISTIC_FUN_KEY, "FaceScore");
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, start).setup().get();
        GallerySelectFragment gallery = (GallerySelectFragment) picker.fragments.get(0);
        assertTrue(waitFor(() -> gallery.mRecyclerView.getChildCount() == 1));

        gallery.mRecyclerView.getChildAt(0).performClick();
        assertEquals("获取图片失败", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
