package com.components;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.landelor.camera.bean.face.FaceDetectRectBean;
import com.landelor.camera.bean.face.FaceRectBean;
import com.landelor.camera.bean.face.ScanInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import defaultpackage.AdFrequencyController;
import defaultpackage.AdManager;
import defaultpackage.AdResult;
import defaultpackage.RewardVideoAd;

/** The report's watch-ad button: the ad it shows reports back to the report (shown, reward) through ReportCallback2. */
@RunWith(RobolectricTestRunner.class)
public class OtherReportActivity2Test {

    @Test
    public void theShownAdReportsToTheReport() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "other2.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FaceDetectRectBean faces = new FaceDetectRectBean();
        faces.setList(Collections.singletonList(new FaceRectBean()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherReportActivity2.class)
                .putExtra("EXTRA_KEY_RESULT", faces)
                .putExtra("EXTRA_KEY_SCAN_INFO", new ScanInfo(Collections.singletonList(photo.getPath())))
                .putExtra("EXTRA_ACTION", "ACTION_AGING_SCANNER")
                .putExtra("EXTRA_FROM", "home")
                .putExtra("EXTRA_STATISTIC_PREFIX", "AgeRecognition");
        OtherReportActivity2.currentAction = "ACTION_AGING_SCANNER";
        StartTest.setOnline(true);
        OtherReportActivity2 report = Robolectric.buildActivity(OtherReportActivity2.class, intent).setup().get();

        report.layout_mask.onClick(report.layout_mask);
        StartTest.idle(1000);
        assertFalse(report.loading);
        assertFalse(report.animationPending);

        // The SDK's events for the report's ad, as the ad loaders hand them to AdFrequencyController.
        AdManager.getInstance().setCachedAd("reward-key", new RewardVideoAd(report, "unit", 0));
        AdFrequencyController.AdEventAdapter events = report.entranceAd.frequencyController.new AdEventAdapter("reward-key");
        events.onShown(new AdResult("csj"));
        StartTest.idle(100);
        assertTrue(report.loading);
        events.onEvent(0, true, 144, null, null);
        StartTest.idle(100);
        assertTrue(report.animationPending);
        AdManager.getInstance().adCache.remove("reward-key");
    }
}
