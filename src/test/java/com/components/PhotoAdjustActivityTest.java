package com.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.camera.allentertain.R;

import java.lang.ref.SoftReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Photo adjusting: a rotate tap turns the photo, and the capture is screenWidth x cropHeight on the grey ground. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAdjustActivityTest {

    @Test
    public void rotateThenCaptureGivesTheCropCanvas() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoAdjustActivity.class)
                .putExtra("EXTRA_IMG_PATH", "/none.jpg").putExtra("EXTRA_ACTION", "ACTION_DAILY_FACE");
        PhotoAdjustActivity adjust = Robolectric.buildActivity(PhotoAdjustActivity.class, intent).setup().get();
        Bitmap photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        adjust.cachedBitmap = new SoftReference<>(photo);
        adjust.mAdjustView.setImageDrawable(new BitmapDrawable(adjust.getResources(), photo));

        adjust.findViewById(R.id.btn_adjust_rotate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(90, adjust.rotation);

        Bitmap out = adjust.captureAdjustedBitmap();
        assertEquals(adjust.screenWidth, out.getWidth());
        assertEquals(adjust.cropHeight, out.getHeight());
        assertEquals(Bitmap.Config.ARGB_8888, out.getConfig());
        assertEquals(Color.parseColor("#EEF0F2"), out.getPixel(0, 0));
    }
}
