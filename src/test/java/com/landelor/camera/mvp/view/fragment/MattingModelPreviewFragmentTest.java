package com.landelor.camera.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.camera.allentertain.R;
import com.components.MattingActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import defaultpackage.BackgroundWorker;

/** Matting preview: a VIP background that is not unlocked today asks for the unlock ad. */
@RunWith(RobolectricTestRunner.class)
public class MattingModelPreviewFragmentTest {

    @Test
    public void lockedBackgroundNeedsTheUnlockAd() throws Exception {
        File models = new File(RuntimeEnvironment.getApplication().getCacheDir(), "matting.json");
        Files.write(models.toPath(), ("[{\"mId\":\"sea\",\"mTypeId\":\"2\",\"mRecommend\":true,\"mParamsList\":\"3:4\"},"
                + "{\"mId\":\"car\",\"mTypeId\":\"3\",\"mRecommend\":true,\"mVip\":true,\"mParamsList\":\"1:1\"}]")
                .getBytes(StandardCharsets.UTF_8));
        assertTrue(BackgroundWorker.getInstance().loadBeansFromFile(RuntimeEnvironment.getApplication(), models));

        MattingActivity matting = Robolectric.buildActivity(MattingActivity.class).setup().get();
        View decor = matting.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        matting.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MattingModelPreviewFragment preview = null;
        for (Fragment fragment : matting.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MattingModelPreviewFragment) {
                preview = (MattingModelPreviewFragment) fragment;
            }
        }
        assertEquals("car", preview.currentBean.getId());
        assertTrue(preview.needUnlock);
        assertEquals(matting.getString(R.string.matting_preview_btn_lock), preview.mTvBtn.getText().toString());
    }
}
