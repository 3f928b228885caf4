package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.allentertain.R;
import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.ScanInfo;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class HairStyleReportActivity2Test {

    static HairStyleReportActivity2 open(File photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HairStyleReportActivity2.class)
                .putExtra("EXTRA_KEY_SCAN_INFO", new ScanInfo(Collections.singletonList(photo.getPath())));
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
        HairStyleReportActivity2 report = open(OtherReportActivity2Test.photo());
        assertEquals(6, report.templateAdapter.getItemCount());

        report.rvTemplate.getChildAt(2).performClick();
        assertEquals(1, report.elementViews.size());
        ImageView style = (ImageView) report.elementViews.get(0).getView();
        assertTrue(style.getDrawable().getIntrinsicWidth() > 483);
        assertEquals(style, report.element_container_view.getChildAt(0));
    }

    /** A face with dark hair: the first colour's dialog closes on Close with the photo as it was; two hair colours (the first through its dialog's OK) each dye the photo their own way. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoHairColoursDyeThePhotoApart() throws Exception {
        HairStyleReportActivity2 report = open(ScanProgram.face("hair.jpg", 0xff302018));
        Drawable shown = report.iv_user.getDrawable();
        report.tv_hair_color.performClick();
        StartTest.idle(500);
        View dialog = ((ResultPageDescFragment) report.getSupportFragmentManager().findFragmentByTag("dialog_result_page")).getView();
        assertEquals("Close", ((TextView) dialog.findViewById(R.id.ic_close)).getText().toString());
        assertEquals("OK", ((TextView) dialog.findViewById(R.id.tv_ok)).getText().toString());
        dialog.findViewById(R.id.ic_close).performClick();
        StartTest.idle(500);
        assertNull(report.getSupportFragmentManager().findFragmentByTag("dialog_result_page"));
        assertSame(shown, report.iv_user.getDrawable());
        Bitmap[] dyed = new Bitmap[2];
        for (int i = 0; i < 2; i++) {
            report.rvTemplate.getChildAt(i * 3).performClick();
            StartTest.idle(500);
            if (i == 0) {
                ((ResultPageDescFragment) report.getSupportFragmentManager().findFragmentByTag("dialog_result_page")).getView().findViewById(R.id.tv_ok).performClick();
            }
            Bitmap before = i == 0 ? report.resultBitmap : dyed[0];
            dyed[i] = StartTest.waitFor(() -> report.load_view.isShown() || ((BitmapDrawable) report.iv_user.getDrawable()).getBitmap() == before
                    ? null : ((BitmapDrawable) report.iv_user.getDrawable()).getBitmap());
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(dyed[0].sameAs(report.resultBitmap));
        assertFalse(dyed[1].sameAs(report.resultBitmap));
        assertFalse(dyed[0].sameAs(dyed[1]));
    }
}
