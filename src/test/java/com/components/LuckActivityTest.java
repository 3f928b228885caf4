package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import defaultpackage.AppState;

/** Luck: the day's color and six numbers are drawn once, kept for the day, and shown again once scratched; a new day covers new ones; each color draws its balls. */
@RunWith(RobolectricTestRunner.class)
public class LuckActivityTest {

    /** The preferences helper keeps one store for the whole run: each test starts with no luck drawn. */
    @Before
    public void noLuckYet() {
        AppState.setLastLuckDate("");
        AppState.setMaskDone(false);
    }

    @Test
    public void daysLuckIsDrawnOnceAndKept() {
        LuckActivity first = Robolectric.buildActivity(LuckActivity.class).setup().get();
        assertEquals(new SimpleDateFormat("yyyy_MM_dd").format(new Date()), AppState.getLastLuckDate());
        String[] saved = AppState.getLuckResult().split("_");
        assertEquals(7, saved.length);
        int color = Integer.parseInt(saved[0]);
        assertTrue(color >= 0 && color < LuckActivity.colorResIds.length);
        Set<Integer> numbers = new HashSet<>();
        StringBuilder shown = new StringBuilder();
        for (int i = 1; i < 7; i++) {
            int n = Integer.parseInt(saved[i]);
            assertTrue(n >= 0 && n <= 50);
            numbers.add(n);
            shown.append(n).append(i < 6 ? ", " : " ");
        }
        assertEquals(6, numbers.size());
        assertEquals(shown.toString(), first.tvNumberVal.getText().toString());
        assertEquals(first.getResources().getStringArray(com.camera.allentertain.R.array.luck_color_name)[color],
                first.tvColorVal.getText().toString());
        assertEquals(View.VISIBLE, first.maskView.getVisibility());

        first.maskCompleteListener.onComplete();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, first.maskView.getVisibility());
        assertTrue(AppState.isMaskDone());

        LuckActivity again = Robolectric.buildActivity(LuckActivity.class).setup().get();
        assertEquals(shown.toString(), again.tvNumberVal.getText().toString());
        assertEquals(View.GONE, again.maskView.getVisibility());
        assertEquals(6, again.luckNumbers.size());
    }

    @Test
    public void newDayDrawsAgainUnderTheMask() {
        AppState.setLastLuckDate("2000_01_01");
        AppState.saveLuckResult("3_1_2_3_4_5_6_");
        AppState.setMaskDone(true);

        LuckActivity today = Robolectric.buildActivity(LuckActivity.class).setup().get();
        assertEquals(new SimpleDateFormat("yyyy_MM_dd").format(new Date()), AppState.getLastLuckDate());
        assertNotEquals("3_1_2_3_4_5_6_", AppState.getLuckResult());
        assertFalse(AppState.isMaskDone());
        assertEquals(View.VISIBLE, today.maskView.getVisibility());

        LuckActivity again = Robolectric.buildActivity(LuckActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.maskView.getVisibility());
        assertEquals(today.tvNumberVal.getText().toString(), again.tvNumberVal.getText().toString());
        again.maskView.completeListener.onComplete();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppState.isMaskDone());
    }

    /** A drag across the new day's mask scratches it off under the finger. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDragScratchesTheMaskUnderTheFinger() {
        LuckActivity luck = Robolectric.buildActivity(LuckActivity.class).setup().get();
        View screen = luck.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        MaskView mask = luck.maskView;
        int x = mask.getWidth() / 2, y = mask.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 100, y, 0));
        mask.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + 100, y, 0));
        mask.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + 100, y, 0));
        screen.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        assertEquals(0, Color.alpha(mask.scratchBitmap.getPixel(x - mask.offsetX, y - mask.offsetY)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyLuckyColorDrawsItsOwnBalls() {
        Set<Integer> ballColors = new HashSet<>();
        for (int color = 0; color < LuckActivity.colorResIds.length; color++) {
            AppState.setLastLuckDate(new SimpleDateFormat("yyyy_MM_dd").format(new Date()));
            AppState.saveLuckResult(color + "_1_2_3_4_5_6_");
            AppState.setMaskDone(true);
            LuckActivity luck = Robolectric.buildActivity(LuckActivity.class).setup().get();
            View screen = luck.getWindow().getDecorView();
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 720, 1280);
            screen.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
            Bitmap ball = luck.luckyBallView.ballBitmap;
            ballColors.add(ball.getPixel(ball.getWidth() / 2, ball.getHeight() / 2));
        }
        assertEquals(LuckActivity.colorResIds.length, ballColors.size());
    }
}
