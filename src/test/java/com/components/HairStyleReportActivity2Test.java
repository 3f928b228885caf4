package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.allentertain.R;
import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.ScanInfo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class HairStyleReportActivity2Test {

    static HairStyleReportActivity2 womansReport() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HairStyleReportActivity2.class)
                .putExtra("EXTRA_KEY_SCAN_INFO", new ScanInfo(Collections.singletonList(OtherReportActivity2Test.photo().getPath())));
        // The mask's pulse restarts itself without end under Robolectric's clock: the first-time guide shows instead.
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        HairStyleReportActivity2 report = Robolectric.buildActivity(HairStyleReportActivity2.class, intent).setup().get();
        AgeCameraFaceBean face = new AgeCameraFaceBean();
        face.setGender("Female");
        report.onFacesDetected(Collections.singletonList(face));
        StartTest.idle(500);
        return report;
    }

    /** A woman's face: the report lists the female styles, and a tapped style is laid over the photo. */
    @Test
    public void listsStylesAndPlacesTheTappedOne() throws Exception {
        HairStyleReportActivity2 report = womansReport();
        assertEquals(6, report.templateAdapter.getItemCount());

        report.rvTemplate.getChildAt(2).performClick();
        assertEquals(1, report.elementViews.size());
        ImageView style = (ImageView) report.elementViews.get(0).getView();
        assertTrue(style.getDrawable().getIntrinsicWidth() > 483);
        assertEquals(style, report.element_container_view.getChildAt(0));
    }

    /** A hair colour marked unlocked asks first: Close leaves the photo as it was, OK goes on to dye it. */
    @Test
    public void hairColourDialogClosesOrDyes() throws Exception {
        HairStyleReportActivity2 report = womansReport();
        Drawable photo = report.iv_user.getDrawable();
        report.tv_hair_color.performClick();
        StartTest.idle(500);
        View dialog = ((ResultPageDescFragment) report.getSupportFragmentManager().findFragmentByTag("dialog_result_page")).getView();
        assertEquals("Close", ((TextView) dialog.findViewById(R.id.ic_close)).getText().toString());
        dialog.findViewById(R.id.ic_close).performClick();
        StartTest.idle(500);
        assertNull(report.getSupportFragmentManager().findFragmentByTag("dialog_result_page"));
        assertSame(photo, report.iv_user.getDrawable());

        report.rvTemplate.getChildAt(1).performClick();
        StartTest.idle(500);
        dialog = ((ResultPageDescFragment) report.getSupportFragmentManager().findFragmentByTag("dialog_result_page")).getView();
        assertEquals("OK", ((TextView) dialog.findViewById(R.id.tv_ok)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        // The dyeing takes the photo as its base.
        assertNotNull(StartTest.waitFor(() -> report.resultBitmap));
        assertNull(report.getSupportFragmentManager().findFragmentByTag("dialog_result_page"));
    }
}
