package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.allentertain.R;
import com.landelor.camera.mvp.view.fragment.UnlockFuncPreviewDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Emoticon list: tapping a locked emoticon opens its preview dialog, a window with no title showing the emoticon's picture, a close mark and the unlock button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmotListActivityTest {

    @Test
    public void tappedEmoticonShowsItsPreview() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        EmotListActivity.startActivity(home, "ACTION_EMOTION", "home", false);
        Intent intent = shadowOf(home).getNextStartedActivity();
        EmotListActivity list = Robolectric.buildActivity(EmotListActivity.class, intent).setup().get();
        for (int i = 0; i < 250 && list.mRecyclerView.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        list.mRecyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        UnlockFuncPreviewDialogFragment preview = (UnlockFuncPreviewDialogFragment) list.getSupportFragmentManager().findFragmentByTag("gif_unlock");
        assertTrue(preview.getDialog().isShowing());
        assertTrue(preview.getDialog().getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ImageView picture = preview.getDialog().findViewById(R.id.iv_preview);
        for (int i = 0; i < 250 && picture.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(picture.getDrawable());
        assertEquals(preview.getString(R.string.close), ((TextView) preview.getDialog().findViewById(R.id.iv_close_preview)).getText().toString());
        assertEquals(list.getString(R.string.unlock), ((TextView) preview.getDialog().findViewById(R.id.tv_unlock)).getText().toString());
    }
}
