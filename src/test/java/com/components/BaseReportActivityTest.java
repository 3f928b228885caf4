package com.components;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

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
import org.robolectric.RuntimeEnvironment;

/** The report base hands its own steps on to the report: a failed result hides the report's loading view. */
@RunWith(RobolectricTestRunner.class)
public class BaseReportActivityTest {

    @Test
    public void aFailedResultHidesTheReportsLoading() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "base.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviousLifeReportActivity.class)
                .putExtra("EXTRA_KEY_SCAN_INFO", new ScanInfo(Collections.singletonList(photo.getPath())))
                .putExtra("EXTRA_FROM", "home")
                .putExtra("EXTRA_STATISTIC_PREFIX", "PreviousLife");
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        StartTest.setOnline(true);
        PreviousLifeReportActivity report = Robolectric.buildActivity(PreviousLifeReportActivity.class, intent).setup().get();
        report.mReportMaskLayout.onClick(report.mReportMaskLayout);
        StartTest.idle(1000);
        assertEquals(View.VISIBLE, report.mLoadingView.getVisibility());

        report.onProcessFailed();
        assertEquals(View.GONE, report.mLoadingView.getVisibility());
    }
}
