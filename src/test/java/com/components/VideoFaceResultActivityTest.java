package com.components;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.landelor.camera.bean.face.FaceDetectBeanV4;
import com.landelor.camera.bean.face.ScanInfo;

import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Video face report: its layout holds the views its common report base binds, so the screen opens. */
@RunWith(RobolectricTestRunner.class)
public class VideoFaceResultActivityTest {

    @Test
    public void reportOpensWithItsBoundViews() throws Exception {
        Activity scanning = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = new File(scanning.getCacheDir(), "video_face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FaceDetectBeanV4 face = new FaceDetectBeanV4();
        face.gender = "Female";
        VideoFaceResultActivity.startActivity(scanning, face, new ScanInfo(Collections.singletonList(photo.getPath())), "home", "VideoFace", false, 0);
        Intent intent = shadowOf(scanning).getNextStartedActivity();

        // The mask's pulse restarts itself when cancelled, which Robolectric's paused clock runs without end: show the first-time guide instead.
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        VideoFaceResultActivity report = Robolectric.buildActivity(VideoFaceResultActivity.class, intent).setup().get();
        StartTest.idle(1000);
        assertNotNull(report.btnBack);
        assertNotNull(report.btnSave);
        assertNotNull(report.ivEffect);
    }
}
