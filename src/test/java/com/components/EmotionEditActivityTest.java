package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.camera.allentertain.R;
import com.landelor.camera.image.model.BitmapBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import defaultpackage.ClickUtil;
import defaultpackage.FeatureHost;
import defaultpackage.PopupCounter;
import defaultpackage.PreferenceHelper;
import defaultpackage.PreferenceStore;
import defaultpackage.StorageUtil;

/** Emoji editing: assets/emotion/emotions.json fills the list, animated ones first, and the intent's index is picked; only an unlocked emoticon saves, and back on a locked one offers the free try. */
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lockedEmoticonHidesSaveAndAnUnlockedOneSavesThePhotoInIt() throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmotionEditActivity.class).putExtra("EXTRA_IMG_PATH", photo.getPath());
        PreferenceHelper.getPreferences().put(PopupCounter.KEY_MASK_CLICK_COUNT, 0);
        EmotionEditActivity locked = open(intent);
        assertEquals(View.VISIBLE, locked.mLayoutMask.getVisibility());
        assertEquals(View.GONE, locked.mIvApply.getVisibility());

        // Back on it offers the free try, whose buttons say what they do; quit leaves the editor.
        PreferenceStore.getInstance().remove(PopupCounter.KEY_START_COUNT);
        ClickUtil.lastClickTime = 0;
        locked.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog retain = ((DialogFragment) locked.getSupportFragmentManager().findFragmentByTag("ResultPageRetainFragment")).getDialog();
        assertEquals("Continue", ((TextView) retain.findViewById(R.id.tv_continue)).getText().toString());
        assertEquals("Quit", ((TextView) retain.findViewById(R.id.tv_back)).getText().toString());
        retain.findViewById(R.id.tv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(locked.isFinishing());

        // The list's unlock (after its ad) is the editor's too.
        FeatureHost.getInstance().recordUnlock(locked.currentEmotion);
        EmotionEditActivity edit = open(intent);
        assertEquals(View.GONE, edit.mLayoutMask.getVisibility());
        // The emoticon joins the photo once its own download is in.
        for (int i = 0; i < 250 && edit.mFreeStyleLayout.layers.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        edit.mIvApply.performClick();
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(edit.getString(R.string.image_edit_save_success), ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(new File(StorageUtil.SAVE_PATH).listFiles()[0].getPath());
        assertEquals(edit.mFreeStyleLayout.getWidth(), saved.getWidth());
        assertNotEquals(saved.getPixel(1, 1), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    /** Started with a list of picked images, the editor opens on the first one. */
    @Test
    public void theImageListStartEditsTheFirstImage() throws Exception {
        BitmapBean image = new BitmapBean();
        image.path = OtherReportActivity2Test.photo().getPath();
        image.uri = Uri.fromFile(new File(image.path));
        ArrayList<BitmapBean> images = new ArrayList<>();
        images.add(image);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EmotionEditActivity.startActivity(host, images, 7);
        EmotionEditActivity edit = open(shadowOf(host).getNextStartedActivityForResult().intent);
        assertNotNull(edit.previewBitmap);
    }

    static EmotionEditActivity open(Intent intent) throws InterruptedException {
        EmotionEditActivity edit = Robolectric.buildActivity(EmotionEditActivity.class, intent).setup().get();
        for (int i = 0; i < 250 && (edit.previewBitmap == null || edit.currentEmotion == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return edit;
    }
}
