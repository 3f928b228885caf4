/*
 * Overlays a bitmap that animates between two rectangles. showCover records a source rect and, in
 * a posted runnable, builds a translate-then-scale matrix that carries fromRect onto toRect, then
 * starts a 250 ms MatrixAnimation. Each onDraw samples the animation, maps sourceRect through the
 * current matrix into mappedRect and shifts it by the offset stored in size to get displayRect,
 * where the bitmap is drawn. Because setDrawMatrix invalidates, each frame schedules the next
 * until the animation ends. hideCover runs a similar animation from the current displayRect to the
 * saved noCover rect, then hides the cover and tells the listener.
 */
package com.landelor.camera.mvp.view.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import defaultpackage.MatrixAnimation;
import defaultpackage.CoverListener;

public class CollageCoverView extends RelativeLayout {

    public Bitmap bitmap;
    /**
     * The noCover rect from the last showCover call, used by hideCover as the destination.
     */
    public RectF targetRect;
    public RectF mappedRect;
    public RectF sourceRect;
    /**
     * Only right and bottom are used, as an x/y translation added after mapping; left and top stay
     * 0.
     */
    public RectF size;
    public RectF displayRect;

    public Matrix endMatrix;
    public Matrix startMatrix;

    public CoverListener listener;

    public boolean show = false;
    public boolean hideOnEnd = false;
    /**
     * Set when an animation starts and cleared only by onDraw after it ends, so showCover's
     * runnable skips starting while a previous run is still drawing.
     */
    public boolean animating = false;

    public Transformation transformation = null;
    public MatrixAnimation animation = null;

    public boolean matrixReady = false;

    public CollageCoverView(Context context) {
        this(context, null);
    }

    public CollageCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollageCoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setWillNotDraw(false);
        endMatrix = new Matrix();
        startMatrix = new Matrix();
        size = new RectF();
        mappedRect = new RectF();
        displayRect = new RectF();
        sourceRect = new RectF();
        targetRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (show && bitmap != null && !bitmap.isRecycled()) {
            if (animation != null && !animation.hasEnded()) {
                animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(),
                        transformation);
                setDrawMatrix(transformation.getMatrix());
            } else {
                animating = false;
            }
            // With a null source rect, the whole bitmap is scaled to fill displayRect.
            canvas.drawBitmap(bitmap, null, displayRect, null);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
    }

    public void setListener(CoverListener l) {
        listener = l;
    }

    public void setDrawMatrix(final Matrix matrix) {
        // Maps the untouched sourceRect each time, so the matrix is always applied from the
        // starting geometry and not compounded frame over frame.
        matrix.mapRect(mappedRect, sourceRect);
        RectF rect = new RectF(mappedRect);
        rect.offset(size.right, size.bottom);
        displayRect.set(rect);
        invalidate();
    }

    public void setAnimationImageMatrix(final Matrix matrix) {
        animating = true;
        if (transformation == null) {
            transformation = new Transformation();
        }

        if (animation == null) {
            // Built once and reused; later calls only replace the from and to matrices before
            // restarting.
            animation = new MatrixAnimation(startMatrix, matrix);
            animation.setDuration(250L);
            animation.setInterpolator(new AccelerateInterpolator(3));
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // hideOnEnd is set only by hideCover, so only a hide animation ends by hiding
                    // the cover and notifying the listener.
                    if (hideOnEnd) {
                        hideOnEnd = false;
                        listener.onCoverVisibilityChanged(false);
                        setShow(false);
                    }
                    if (matrixReady) {
                        matrixReady = false;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        animation.setFromMatrix(startMatrix);
        animation.setToMatrix(matrix);
        animation.start();
    }

    public void setShow(boolean visibility) {
        if (animation != null && !animation.hasEnded()) {
            animation.cancel();
        }

        show = visibility;
        postInvalidate();
    }

    public void setCoverOffset(float rightPadding, float bottomPadding) {
        // While animating, only the offset is stored; the next setDrawMatrix call applies it. When
        // idle, displayRect is rebuilt from the last mappedRect right away.
        if (animation != null && !animation.hasEnded()) {
            size.set(0, 0, rightPadding, bottomPadding);
        } else {
            size.set(0, 0, rightPadding, bottomPadding);
            RectF rect = new RectF(mappedRect);
            rect.offset(size.right, size.bottom);
            displayRect.set(rect);
            invalidate();
        }
    }

    public void prepareAnimation(RectF fromRect, RectF toRect, RectF noCover) {
        showCover(fromRect, toRect, noCover);
    }

    public void setContentSize(float rightPadding, float bottomPadding) {
        setCoverOffset(rightPadding, bottomPadding);
    }

    public void showCover(final RectF fromRect, final RectF toRect, final RectF noCover) {
        show = true;
        sourceRect.set(fromRect);
        mappedRect.set(fromRect);
        displayRect.set(fromRect);
        targetRect.set(noCover);
        // The offset is reset so the cover starts exactly on fromRect.
        size.set(0, 0, 0, 0);
        invalidate();

        post(new Runnable() {
            @Override
            public void run() {
                if (!animating) {
                    matrixReady = true;
                    startMatrix.reset();
                    endMatrix.reset();
                    // Translate, then scale about toRect's corner. For example, fromRect
                    // (10,10,110,60) and toRect (50,20,250,120): the translation of (40,10) gives
                    // (50,20,150,70), and scaling by 2 and 2 about (50,20) gives (50,20,250,120).
                    endMatrix.postTranslate(toRect.left - fromRect.left,
                            toRect.top - fromRect.top);
                    endMatrix.postScale(toRect.width() / fromRect.width(),
                            toRect.height() / fromRect.height(), toRect.left, toRect.top);
                    setAnimationImageMatrix(endMatrix);
                    invalidate();
                }
            }
        });
    }

    // Animates the cover back to the target rect and hides it when the animation ends.
    public void hideCover() {
        if (show) {
            // Copies are taken because the runnable runs later, after the fields may have changed.
            final RectF to = new RectF(targetRect);
            final RectF from = new RectF(displayRect);
            sourceRect.set(from);
            mappedRect.set(from);
            displayRect.set(from);
            size.set(0, 0, 0, 0);
            invalidate();

            post(new Runnable() {
                @Override
                public void run() {
                    // Any running animation is cancelled first so the reverse run starts from the
                    // current display position with an identity start matrix.
                    if (animation != null && !animation.hasEnded()) {
                        animation.cancel();
                    }

                    hideOnEnd = true;
                    startMatrix.reset();
                    endMatrix.reset();
                    endMatrix.postTranslate(to.left - from.left, to.top - from.top);
                    endMatrix.postScale(to.width() / from.width(), to.height() / from.height(),
                            to.left, to.top);
                    setAnimationImageMatrix(endMatrix);
                    invalidate();
                }
            });
        }

    }

}
