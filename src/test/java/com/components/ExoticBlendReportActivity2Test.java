package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.camera.allentertain.R;
import com.landelor.camera.bean.face.ScanInfo;
import com.landelor.camera.mvp.view.adapter.DataSourceLogic;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The exotic blend report: a locked template waits behind the mask and shows once the watch-ad ad has run; save writes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExoticBlendReportActivity2Test {

    @Test
    public void theResultShowsAfterTheAd() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "exotic2.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExoticBlendReportActivity2.class)
                .putExtra("EXTRA_KEY_SCAN_INFO", new ScanInfo(Collections.singletonList(photo.getPath())))
                .putExtra("EXTRA_FROM", "home")
                .putExtra("EXTRA_STATISTIC_PREFIX", "ExoticBlend");
        // The mask's pulse restarts itself when cancelled, which Robolectric's paused clock runs without end: show the first-time guide instead.
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        StartTest.setOnline(true);
        ExoticBlendReportActivity2 report = Robolectric.buildActivity(ExoticBlendReportActivity2.class, intent).setup().get();
        DataSourceLogic.FilterItem locked = (DataSourceLogic.FilterItem) report.templateAdapter.getItems().get(1);
        locked.unlocked = true;
        Bitmap result = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        report.bitmapCache.put(locked.data.get("resData"), result);
        report.onTemplateSelected(1);
        assertEquals(View.VISIBLE, report.layout_mask.getVisibility());

        report.layout_mask.onClick(report.layout_mask);
        StartTest.idle(1000);
        assertEquals(View.GONE, report.layout_mask.getVisibility());
        assertNull(report.selectedItem);
        assertFalse(locked.unlocked);
        assertSame(result, ((BitmapDrawable) report.iv_user.getDrawable()).getBitmap());

        // Save: the shown result is written as a picture, the report says so and opens the saved picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        report.ivComplete.performClick();
        StartTest.idle(1000);
        assertEquals(report.getString(R.string.image_edit_save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(((Uri) report.shareUriMap.get(report.getCacheKey())).getPath().replaceFirst("^/root", "")).length() > 0);
        assertEquals(HairSaveActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }
}
