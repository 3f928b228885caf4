package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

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

    /** A woman's face: the report lists the female styles, and a tapped style is laid over the photo. */
    @Test
    public void listsStylesAndPlacesTheTappedOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HairStyleReportActivity2.class)
                .putExtra("EXTRA_KEY_SCAN_INFO", new ScanInfo(Collections.singletonList(OtherReportActivity2Test.photo().getPath())));
        // The mask's pulse restarts itself without end under Robolectric's clock: the first-time guide shows instead.
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        HairStyleReportActivity2 report = Robolectric.buildActivity(HairStyleReportActivity2.class, intent).setup().get();
        AgeCameraFaceBean face = new AgeCameraFaceBean();
        face.setGender("Female");
        report.onFacesDetected(Collections.singletonList(face));
        StartTest.idle(500);
        assertEquals(6, report.templateAdapter.getItemCount());

        report.rvTemplate.getChildAt(2).performClick();
        assertEquals(1, report.elementViews.size());
        ImageView style = (ImageView) report.elementViews.get(0).getView();
        assertTrue(style.getDrawable().getIntrinsicWidth() > 483);
        assertEquals(style, report.element_container_view.getChildAt(0));
    }
}
