package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.landelor.camera.mvp.view.adapter.DataSourceLogic;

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

import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;
import defaultpackage.AdFrequencyController;
import defaultpackage.AdManager;
import defaultpackage.AdResult;
import defaultpackage.AdCloseEvent;
import defaultpackage.EventDispatcher;
import defaultpackage.RewardVideoAd;

/** The report's watch-ad button: the ad reports back through ReportCallback2, the result shows after it, and its close replays the compare animation. */
@RunWith(RobolectricTestRunner.class)
public class OtherReportActivity2Test {

    static OtherReportActivity2 open(String action) throws Exception {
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
                .putExtra("EXTRA_ACTION", action)
                .putExtra("EXTRA_FROM", "home")
                .putExtra("EXTRA_STATISTIC_PREFIX", "AgeRecognition");
        OtherReportActivity2.currentAction = action;
        // The mask's pulse restarts itself when cancelled, which Robolectric's paused clock runs without end: show the first-time guide instead.
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        StartTest.setOnline(true);
        return Robolectric.buildActivity(OtherReportActivity2.class, intent).setup().get();
    }

    @Test
    public void theShownAdReportsToTheReport() throws Exception {
        OtherReportActivity2 report = open("ACTION_AGING_SCANNER");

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

    /** A locked template waits behind the mask; once the watch-ad ad has run, the mask goes and the template's result shows. */
    @Test
    public void theResultShowsAfterTheAd() throws Exception {
        OtherReportActivity2 report = open("ACTION_AGING_SCANNER");
        DataSourceLogic.FilterItem locked = report.templateAdapter.getItems().get(1);
        locked.unlocked = true;
        Bitmap result = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        report.bitmapCache.put(locked.data.get("resData"), result);
        report.selectTemplate(1);
        assertEquals(View.VISIBLE, report.layout_mask.getVisibility());

        report.layout_mask.onClick(report.layout_mask);
        StartTest.idle(1000);
        assertEquals(View.GONE, report.layout_mask.getVisibility());
        assertNull(report.selectedItem);
        assertFalse(locked.unlocked);
        assertSame(result, ((BitmapDrawable) report.iv_user.getDrawable()).getBitmap());
    }

    /** The full-screen ad's close, as VideoAdController posts it, replays the before/after animation. */
    @Test
    public void theAdsCloseReplaysTheAnimation() throws Exception {
        OtherReportActivity2 report = open("ACTION_GENDER_SWITCH");
        assertNull(report.animator);
        EventDispatcher.getInstance().post(new AdCloseEvent());
        assertNotNull(report.animator);
        assertEquals(View.VISIBLE, report.seek_bar_progress.getVisibility());
    }
}
