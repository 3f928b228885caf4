package com.components;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import defaultpackage.Downloader;
import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;

import java.io.ByteArrayOutputStream;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** AI cartoon: a template's file is downloaded and unpacked, and the photo shows through its filter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiCartoonReportActivity2Test {

    /** Each filter's zip as the app's server gives it: one picture, in a colour of its url's own. */
    static void serveFilters() {
        Downloader.getInstance().client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            picture.eraseColor(chain.request().url().toString().hashCode() | 0xff404040);
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry("filter.png"));
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, zip.toByteArray())).build();
        }).build();
    }

    /** The middle pixel of the picture that the view shows once it shows the given one. */
    static int shown(ImageView view, Supplier<Drawable> picture) {
        Bitmap b = StartTest.waitFor(() -> view.getDrawable() != null && view.getDrawable() == picture.get() ? ((BitmapDrawable) picture.get()).getBitmap() : null);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @After
    public void stopServing() {
        Downloader.getInstance().client = null;
    }

    @Test
    public void eachTemplateShowsThePhotoThroughItsFilter() throws Exception {
        StartTest.setOnline(true);
        serveFilters();
        // The mask's pulse, once its watch-ad button was tapped, starts itself again on every frame: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        PreferenceHelper.getPreferences().remove(PopupCounter.KEY_MASK_CLICK_COUNT);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AiCartoonReportActivity2.startActivity(host, ScoreReportsTest.photo("cartoon.jpg"), "home", "Cartoon", false);
        AiCartoonReportActivity2 report = Robolectric.buildActivity(AiCartoonReportActivity2.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StartTest.idle(1000);
        int photo = report.originBitmap.getPixel(150, 200);

        int before = photo;
        for (int template = 1; template <= 2; template++) {
            report.rvTemplate.getChildAt(template).performClick();
            if (report.layout_mask.getVisibility() == View.VISIBLE) {
                report.layout_mask.btnWatchAd.performClick();
            }
            String file = report.templateAdapter.getItems().get(template).data.get("resData");
            int filtered = shown(report.iv_user, () -> report.drawableCache.get(file));
            assertNotEquals(photo, filtered);
            assertNotEquals(before, filtered);
            before = filtered;
        }
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
