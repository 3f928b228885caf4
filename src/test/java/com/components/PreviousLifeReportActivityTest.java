package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.bean.response.PreviousLifeResponse;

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
import org.robolectric.annotation.GraphicsMode;

/** With the app's ads on, the report waits behind the watch-ad mask and loads only after its button. */
@RunWith(RobolectricTestRunner.class)
public class PreviousLifeReportActivityTest {

    private File photo;

    private PreviousLifeReportActivity openReport() throws Exception {
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "life.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviousLifeReportActivity.class)
                .putExtra("EXTRA_KEY_SCAN_INFO", new ScanInfo(Collections.singletonList(photo.getPath())))
                .putExtra("EXTRA_FROM", "home")
                .putExtra("EXTRA_STATISTIC_PREFIX", "PreviousLife");
        // The mask's pulse restarts itself when cancelled, which Robolectric's paused clock runs without end: show the first-time guide instead.
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        StartTest.setOnline(true);
        return Robolectric.buildActivity(PreviousLifeReportActivity.class, intent).setup().get();
    }

    @Test
    public void theReportUnlocksThroughTheWatchAdButton() throws Exception {
        PreviousLifeReportActivity report = openReport();

        assertEquals(View.VISIBLE, report.mReportMaskLayout.getVisibility());
        assertEquals(View.GONE, report.mSaveBtn.getVisibility());
        assertNull(report.imagePath);

        report.mReportMaskLayout.onClick(report.mReportMaskLayout);
        StartTest.idle(1000);
        assertEquals(photo.getPath(), report.imagePath);
    }

    /** The report base hands its own steps on to the report: a failed result hides the report's loading view. */
    @Test
    public void aFailedResultHidesTheReportsLoading() throws Exception {
        PreviousLifeReportActivity report = openReport();
        report.mReportMaskLayout.onClick(report.mReportMaskLayout);
        StartTest.idle(1000);
        assertEquals(View.VISIBLE, report.mLoadingView.getVisibility());

        report.onProcessFailed();
        assertEquals(View.GONE, report.mLoadingView.getVisibility());
    }

    /** The answer's picture goes through the report's lookup and texture passes and shows as it came, with its texts. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAnswersPictureShowsThroughTheFilter() throws Exception {
        PreviousLifeReportActivity report = openReport();
        Bitmap answer = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        answer.eraseColor(Color.rgb(200, 40, 40));
        answer.setPixel(0, 0, Color.rgb(40, 60, 200));
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "answer.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            answer.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreviousLifeResponse response = new PreviousLifeResponse();
        response.pic = pic.getPath();
        response.birth = "1416";
        report.onPreviousLife(response);

        Bitmap shown = StartTest.waitFor(() -> report.effectBitmap);
        int red = shown.getPixel(20, 20);
        int blue = shown.getPixel(0, 0);
        assertTrue(Color.red(red) > 180 && Color.blue(red) < 60);
        assertTrue(Color.blue(blue) > 180 && Color.red(blue) < 60);
        assertEquals("1416", report.mTvBirthday.getText().toString());
        assertEquals(View.VISIBLE, report.findViewById(com.kwad.sdk.R.id.scrollView).getVisibility());
    }
}
