package com.components;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The transformable photo view: what a drag's end does when the photo is kept in bounds. */
@RunWith(RobolectricTestRunner.class)
public class TransformableImageViewTest {

    /** A 100x200 photo fitted in a 200x200 view (it lies at 50..150), kept in bounds. */
    private static TransformableImageView fitted() {
        TransformableImageView view = new TransformableImageView(RuntimeEnvironment.getApplication());
        view.setImageDrawable(new BitmapDrawable(view.getResources(), Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)));
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        view.keepInBounds = true;
        return view;
    }

    private static void drag(TransformableImageView view, float dx) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
    }

    @Test
    public void faceRectMovesBackWithThePhoto() {
        TransformableImageView view = fitted();
        view.setFaceRect(new Rect(50, 0, 150, 200));
        drag(view, 50);
        assertEquals(new RectF(50, 0, 150, 200), view.imageRect);
        assertEquals(view.imageRect, view.faceRect);
    }

    @Test
    public void settleAnimationKeepsOneEndListener() {
        TransformableImageView view = fitted();
        view.animateChanges = true;
        drag(view, 50);
        drag(view, 50);
        assertEquals(1, view.matrixAnimator.getListeners().size());
    }
}
