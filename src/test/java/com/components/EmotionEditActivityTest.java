package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;

/** Emoji editing: assets/emotion/emotions.json fills the list, animated ones first, and the intent's index is picked. */
@RunWith(RobolectricTestRunner.class)
public class EmotionEditActivityTest {

    @Test
    public void emotionsLoadFromAssetsAndTheIndexIsPicked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmotionEditActivity.class)
                .putExtra("extra_index", 1).putExtra("EXTRA_IMG_PATH", "/none.jpg");
        // A report mask tapped by an earlier screen makes this screen's mask pulse instead of showing its guide.
        PreferenceHelper.getPreferences().put(PopupCounter.KEY_MASK_CLICK_COUNT, 0);
        EmotionEditActivity edit = Robolectric.buildActivity(EmotionEditActivity.class, intent).setup().get();
        for (int i = 0; i < 250 && edit.emotionList.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, edit.emotionList.size());
        assertEquals(1, edit.emotionList.get(0).getEmotType());
        assertEquals(1, edit.emotionPresenter.getSecondTabStart());
        assertEquals("file:///android_asset/emotion/emot_2.png", edit.emotAnimUrl);
        assertEquals("file:///android_asset/emotion/emot_2_bg.png", edit.emotBgUrl);
    }

    @Test
    public void pickedEmoticonGetsItsBackgroundFromTheBundledData() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmotionEditActivity.class)
                .putExtra("extra_index", 1).putExtra("EXTRA_IMG_PATH", "/none.jpg");
        EmotionEditActivity edit = Robolectric.buildActivity(EmotionEditActivity.class, intent).setup().get();
        for (int i = 0; i < 250 && edit.mRvModels.getChildCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        File bg = new File(edit.getExternalCacheDir(), "emot_1_bg.png");
        bg.delete();
        long size = edit.getAssets().open("emotion/emot_1_bg.png").available();

        edit.mRvModels.getChildAt(0).performClick();
        for (int i = 0; i < 250 && bg.length() < size; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("file:///android_asset/emotion/emot_1_bg.png", edit.emotBgUrl);
        assertTrue(bg.exists());
        assertEquals(size, bg.length());
    }
}
