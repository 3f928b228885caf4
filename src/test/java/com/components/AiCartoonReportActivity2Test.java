package com.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.camera.allentertain.R;

import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** AI cartoon: a template goes as far as the filter's native libraries, which can't load here, and says so. */
@RunWith(RobolectricTestRunner.class)
public class AiCartoonReportActivity2Test {

    @Test
    public void aTemplateStopsAtTheNativeFilter() throws Exception {
        StartTest.setOnline(true);
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AiCartoonReportActivity2.startActivity(host, ScoreReportsTest.photo("cartoon.jpg"), "home", "Cartoon", false);
        AiCartoonReportActivity2 report = Robolectric.buildActivity(AiCartoonReportActivity2.class, shadowOf(host).getNextStartedActivity()).setup().get();
        report.selectTemplate(1);
        if (report.layout_mask.getVisibility() == View.VISIBLE) {
            report.layout_mask.onClick(report.layout_mask);
        }
        String failed = report.getString(R.string.toast_filter_failed);
        assertEquals(failed, ScanningActivityTest.waitFor(() -> {
            String toast = ShadowToast.getTextOfLatestToast();
            return toast != null && toast.startsWith(failed) ? failed : null;
        }));
    }
}
