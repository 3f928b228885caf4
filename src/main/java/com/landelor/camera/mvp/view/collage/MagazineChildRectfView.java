/*
 * Shows one photo cell of a magazine-style collage: the source bitmap is drawn through a mask-like
 * background bitmap and moved by fit, rotation/flip, pan/zoom and extra matrices. The matrices are
 * multiplied into combinedMatrix, copied into drawMatrix, and drawn by onDraw. Gesture callbacks
 * from CollageTouchHandler change panZoomMatrix or rotationMatrix, rebuild the product and call
 * setDrawMatrix. Redraws go through a main-looper Handler that invalidates the view and re-adds
 * its BorderView tag above it. A bitmap setter must run before gestures, because onFling and
 * onScroll report handled only once initialized is true.
 */
package com.landelor.camera.mvp.view.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import com.camera.allentertain.R;
import com.zentetec.common.app.BaseActivity;

import defaultpackage.AppContextHolder;
import defaultpackage.BitmapDecoder;
import defaultpackage.CollageTouchHandler;
import defaultpackage.MatrixAnimation;

public class MagazineChildRectfView extends android.view.View implements CollageTouchHandler.TouchCallback {
    /**
     * With PorterDuff SRC_IN, the source bitmap drawn with maskPaint keeps only the pixels that
     * land where the layer already holds non-transparent background pixels.
     */
    public static final Xfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    /**
     * Read once when the class loads, so the app context from AppContextHolder must be ready
     * before this class is first used.
     */
    public static final int borderWidth = AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.image_magazinecollage_border_width);
    /**
     * Maps bitmap pixels into view coordinates so the bitmap covers the view; it is rebuilt by
     * fitBitmap.
     */
    public Matrix fitMatrix;
    /**
     * Collects every rotate and flip, each pivoting on the view centre.
     */
    public Matrix rotationMatrix;
    public Matrix combinedMatrix;
    /**
     * Collects every pan from onTransform and every pinch from onScale.
     */
    public Matrix panZoomMatrix;
    /**
     * The matrix actually drawn; callers receive copies of it through getDrawMatrix.
     */
    public Matrix drawMatrix;
    public Matrix extraMatrix;
    public Bitmap sourceBitmap;
    public Bitmap srcRegionBitmap;
    public Bitmap backgroundBitmap;
    public MatrixAnimation animation;
    public Transformation transformation;
    public Paint bitmapPaint;
    public Paint maskPaint;
    public Paint fillPaint;
    public Paint strokePaint;
    public RectF viewRect;
    public RectF mappedRect;
    public RectF targetRect;
    public RelativeLayout.LayoutParams layoutParams;
    /**
     * Set by the bitmap setters; gates onFling, onScroll and onDoubleTap.
     */
    public boolean initialized;
    /**
     * While true, onDraw paints nothing and matrix changes skip the animation.
     */
    public boolean inChange;
    public boolean touching;
    /**
     * Set by a long tap and cleared by onDoubleTap, finishSwap and onEnd; while set, onTransform
     * does not pan.
     */
    public boolean touched;
    /**
     * One scratch rect reused by getMappedBounds, so each call overwrites the rect the previous
     * call returned.
     */
    public RectF mappedBounds;
    public android.os.Handler handler;

    public boolean isTouching() {
        return this.touching;
    }

    public MagazineChildRectfView(Context context, RectF viewRect, RectF targetRect) {
        super(context);
        this.initialized = false;
        this.inChange = false;
        this.touching = false;
        this.touched = false;
        this.animation = null;
        this.transformation = null;
        // Bound to the main looper, so redraw requests may come from any thread while the view and
        // border changes run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    MagazineChildRectfView.this.invalidate();
                    // The view's tag must be a BorderView and its parent a
                    // MagazineCollageRelativeLayout, or these casts throw.
                    BorderView border = (BorderView) MagazineChildRectfView.this.getTag();
                    MagazineCollageRelativeLayout parent = (MagazineCollageRelativeLayout) MagazineChildRectfView.this.getParent();
                    border.setVisibility(MagazineChildRectfView.this.touching ? View.VISIBLE : View.GONE);
                    if (parent != null) {
                        // re-add the border so it stays on top of this view
                        parent.removeView(border);
                        parent.addView(border, MagazineChildRectfView.this.layoutParams);
                    }
                }

            }
        };
        // viewRect must be set before initialize, which sizes layoutParams from it.
        this.viewRect = viewRect;
        this.initialize();
        this.targetRect = targetRect;
    }

    public boolean isInChange() {
        return this.inChange;
    }

    public void resetMatrices() {
        this.fitMatrix.reset();
        this.rotationMatrix.reset();
        this.combinedMatrix.reset();
        this.panZoomMatrix.reset();
        this.drawMatrix.reset();
        this.extraMatrix.reset();
    }

    public void scheduleRedraw() {
        // Only one redraw message is queued at a time, so a burst of matrix changes gives a single
        // invalidate.
        if (!this.handler.hasMessages(1)) {
            this.handler.sendEmptyMessage(1);
        }

    }

    // Scales the source bitmap to fill the view rect and centers it.
    public final void fitBitmap() {
        this.fitMatrix.reset();
        float width = (float) this.sourceBitmap.getWidth();
        float height = (float) this.sourceBitmap.getHeight();
        float dwidth = this.viewRect.width();
        float dheight = this.viewRect.height();
        float scale;
        float targetHeight;
        float top;
        float left;
        // If the bitmap is relatively wider than the view, the height is matched and the width
        // overflows. Example: a 200x100 bitmap in a 100x100 view gives a scaled width of 200, left
        // = -50 and a factor of 1.
        if (width / height >= dwidth / dheight) {
            scale = dheight * width / height;
            left = (dwidth - scale) / 2.0F;
            top = 0.0F;
            targetHeight = scale / width;
        } else {
            // Otherwise the width is matched and the image is centred vertically. Example: a
            // 100x200 bitmap in a 100x100 view gives a factor of 1 and top = -50.
            targetHeight = dwidth / width;
            top = (dheight - height * dwidth / width) / 2.0F;
            left = 0.0F;
        }

        this.fitMatrix.postScale(targetHeight, targetHeight, 0.0F, 0.0F);
        this.fitMatrix.postTranslate(left, top);
        // mappedRect ends up holding the fitted bitmap's bounds in view coordinates, for example
        // (-50, 0, 150, 100) in the first case.
        this.mappedRect.set(0.0F, 0.0F, width, height);
        this.fitMatrix.mapRect(this.mappedRect);
    }

    public Matrix getDrawMatrix() {
        // A copy is returned, so callers cannot change the drawn matrix without going through
        // setDrawMatrix.
        return new Matrix(this.drawMatrix);
    }

    public Bitmap getSourceBitmap() {
        return this.sourceBitmap;
    }

    public Bitmap getSrcRegineBitmap() {
        return srcRegionBitmap;
    }

    public float getTranslateX() {
        // The offset from this view's rect to targetRect; getTranslateY does the same for the top
        // edge.
        return this.targetRect.left - this.viewRect.left;
    }

    public float getTranslateY() {
        return this.targetRect.top - this.viewRect.top;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An offscreen layer makes SRC_IN combine only with the background drawn here, not with
        // what lies under the view.
        int sc = canvas.saveLayer(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(),null, 31);
        if (!this.inChange) {
            canvas.drawBitmap(this.backgroundBitmap, 0.0F, 0.0F, this.fillPaint);
            // While an animation runs, each frame samples it. If the sampled matrix equals the
            // current one, only another invalidate is requested; otherwise setDrawMatrix stores it
            // and queues the next redraw.
            if (this.animation != null && !this.animation.hasEnded()) {
                this.animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), this.transformation);
                if (this.transformation.getMatrix().equals(this.getDrawMatrix())) {
                    this.invalidate();
                } else {
                    this.setDrawMatrix(this.transformation.getMatrix());
                }
            }

            canvas.drawBitmap(this.sourceBitmap, this.getDrawMatrix(), this.maskPaint);
        }

        canvas.restoreToCount(sc);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return !this.initialized ? false : true;
    }

    /**
     * Animates from the current draw matrix to toMatrix over 150 ms. One MatrixAnimation and one
     * Transformation are created lazily and reused by later calls.
     */
    public void setAnimationImageMatrix(Matrix toMatrix) {
        if (!this.inChange) {
            if (this.transformation == null) {
                this.transformation = new Transformation();
            }

            if (this.animation == null) {
                this.animation = new MatrixAnimation(this.getDrawMatrix(), toMatrix);
                this.animation.setDuration(150L);
            }

            this.animation.setFromMatrix(this.getDrawMatrix());
            this.animation.setToMatrix(toMatrix);
            this.animation.start();
            this.scheduleRedraw();
        } else {
            // During a change the animation is skipped and the matrix is applied at once.
            this.setDrawMatrix(toMatrix);
        }

    }

    public void setDrawMatrix(Matrix matrix) {
        this.drawMatrix.set(matrix);
        this.scheduleRedraw();
    }

    /**
     * Swaps the bitmap but keeps fit, rotation and pan/zoom, so a bitmap of the same size stays in
     * the same place.
     */
    public void setFilterBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
            this.setIsInit(true);
            this.setDrawMatrix(this.buildCombinedMatrix());
        } else {
            this.setIsInit(false);
            this.resetMatrices();
        }

    }

    public void setIsInChange(boolean isChange) {
        if (this.inChange != isChange) {
            this.inChange = isChange;
            this.scheduleRedraw();
        }

    }

    public void setIsInit(boolean isInit) {
        this.initialized = isInit;
    }

    public void setIsTouch(boolean isTouch) {
        if (this.touching != isTouch) {
            this.touching = isTouch;
            this.scheduleRedraw();
        }
    }

    /**
     * Swaps the bitmap and drops all earlier transforms, fitting the new bitmap afresh.
     */
    public void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
            this.setIsInit(true);
            this.resetMatrices();
            this.fitBitmap();
            this.setDrawMatrix(this.buildCombinedMatrix());
        } else {
            this.setIsInit(false);
            this.resetMatrices();
        }

    }

    /**
     * Builds the paints, the empty matrices and layout params placed at viewRect.
     */
    public final void initialize() {
        BaseActivity activity = (BaseActivity) this.getContext();
        this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.maskPaint.setXfermode(srcInXfermode);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(this.getResources().getColor(R.color.accent_color));
        this.strokePaint.setStrokeWidth(MagazineChildRectfView.borderWidth);
        this.fitMatrix = new Matrix();
        this.rotationMatrix = new Matrix();
        this.panZoomMatrix = new Matrix();
        this.extraMatrix = new Matrix();
        this.mappedBounds = new RectF();
        this.combinedMatrix = new Matrix();
        this.drawMatrix = new Matrix();
        this.mappedRect = new RectF();
        // Adding 0.5 before the int cast rounds to the nearest pixel, so a width of 99.6 becomes
        // 100.
        this.layoutParams = new RelativeLayout.LayoutParams((int)(this.viewRect.width() + 0.5), (int)(this.viewRect.height() + 0.5));
        this.layoutParams.topMargin = (int)(this.viewRect.top + 0.5);
        this.layoutParams.leftMargin = (int)(this.viewRect.left + 0.5);
    }

    // fit, then rotation/flip, then pan/zoom, then extra transform
    public Matrix buildCombinedMatrix() {
        this.combinedMatrix.reset();
        this.combinedMatrix.set(this.fitMatrix);
        this.combinedMatrix.postConcat(this.rotationMatrix);
        this.combinedMatrix.postConcat(this.panZoomMatrix);
        this.combinedMatrix.postConcat(this.extraMatrix);
        return this.combinedMatrix;
    }

    @Override
    public void onDoubleTap(float x, float y) {
        if (!this.initialized) {
            return;
        }

        this.touched = false;
    }

    @Override
    public boolean onDrag(float dx, float dy) {
        return false;
    }

    @Override
    public boolean onScroll(float distanceX, float distanceY) {
        return !this.initialized ? false : true;
    }

    @Override
    public boolean isTouchable() {
        return true;
    }

    @Override
    public boolean onSingleTap(float x, float y) {
        return true;
    }

    @Override
    public boolean onLongTap(float x, float y) {
        this.touched = true;
        return true;
    }

    @Override
    public void onPointerDown(float x, float y) {
    }

    /**
     * Renders the current image, without the mask, into a new view-sized ARGB_8888 bitmap at the
     * given layer alpha (0-255), advancing any running animation the same way onDraw does.
     */
    public Bitmap createAlphaBitmap(int alpha) {
        Bitmap result = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int sc = canvas.saveLayerAlpha(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(), alpha, 31);
        if (this.animation != null && !this.animation.hasEnded()) {
            this.animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), this.transformation);
            if (this.transformation.getMatrix().equals(this.getDrawMatrix())) {
                this.invalidate();
            } else {
                this.setDrawMatrix(this.transformation.getMatrix());
            }
        }

        Matrix drawMatrix = this.getDrawMatrix();
        this.applyBoundsWithMatrix(this.getMappedBounds(drawMatrix), drawMatrix);
        canvas.drawBitmap(this.getSourceBitmap(), drawMatrix, this.bitmapPaint);
        canvas.restoreToCount(sc);
        return result;
    }

    public void rotate(int angle) {
        // The pivot is the centre of viewRect in local coordinates, so the image turns about the
        // middle of the cell.
        this.rotationMatrix.postRotate((float)angle, this.viewRect.width() / 2.0F, this.viewRect.height() / 2.0F);
        this.applyBounds(this.getMappedBounds(this.buildCombinedMatrix()));
        this.setDrawMatrix(this.buildCombinedMatrix());
    }

    public void applyBounds(RectF rect) {
    }

    public final void applyBoundsWithMatrix(RectF rect, Matrix matrix) {
    }

    @Override
    public void finishSwap(float left, float top) {
        this.touched = false;
    }

    /**
     * Returns the source bitmap's bounds mapped through matrix, or an empty rect at the origin if
     * there is no bitmap.
     */
    public RectF getMappedBounds(Matrix matrix) {
        if (this.sourceBitmap != null) {
            this.mappedBounds.set(0.0F, 0.0F, (float)this.sourceBitmap.getWidth(), (float)this.sourceBitmap.getHeight());
            matrix.mapRect(this.mappedBounds);
            return this.mappedBounds;
        } else {
            this.mappedBounds.set(0.0F, 0.0F, 0.0F, 0.0F);
            return this.mappedBounds;
        }
    }

    public void setBitmaps(Bitmap bitmap, Bitmap srcRegionBitmap) {
        this.sourceBitmap = bitmap;
        if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
            // The region bitmap and the background built from it are kept from the first call;
            // later calls only replace the source bitmap and refit it. On success, initialized is
            // left as it was.
            if(this.srcRegionBitmap == null) {
                this.srcRegionBitmap = srcRegionBitmap;
                if(backgroundBitmap == null)
                    this.backgroundBitmap = BitmapDecoder.createMaskBitmap(this.viewRect , this.srcRegionBitmap);

            }
            this.resetMatrices();
            this.fitBitmap();
            this.setDrawMatrix(this.buildCombinedMatrix());
        } else {
            this.setIsInit(false);
            this.resetMatrices();
        }
    }

    // Computes the offset needed to bring the image back into the view; true if it is large.
    public boolean correctOffset(float[] offset) {
        RectF srcRect = this.getMappedBounds(this.getDrawMatrix());
        RectF destRect = new RectF();
        float dx = 0.0F;
        float dy = 0.0F;
        if (srcRect.height() > (float)this.getHeight()) {
            if (srcRect.top > 0.0F) {
                dy = -srcRect.top;
            } else if (srcRect.bottom < (float)this.getHeight()) {
                dy = (float)this.getHeight() - srcRect.bottom;
            }
        } else {
            destRect.set(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
            dy = destRect.top + (destRect.height() - srcRect.height()) / 2.0F - srcRect.top;
        }

        if (srcRect.width() > (float)this.getWidth()) {
            if (srcRect.left > 0.0F) {
                dx = -srcRect.left;
            } else if (srcRect.right < (float)this.getWidth()) {
                dx = (float)this.getWidth() - srcRect.right;
            }
        } else {
            destRect.set(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
            dx = destRect.left + (destRect.width() - srcRect.width()) / 2.0F - srcRect.left;
        }

        offset[0] = -dx;
        offset[1] = -dy;
        // The thresholds use integer division, so for a width of 100 a horizontal shift of more
        // than 20 counts as large.
        return Math.abs(dx) > (float)(this.getWidth() / 5) || Math.abs(dy) > (float)(this.getHeight() / 5);
    }

    @Override
    public boolean onTransform(float focusX, float focusY, float dx, float dy, float scale, float radians) {
        if (!this.touched) {
            this.panZoomMatrix.postTranslate(-dx, -dy);
            this.setDrawMatrix(this.buildCombinedMatrix());
        }

        return true;
    }

    @Override
    public boolean onScale(float focusX, float focusY, float scale) {
        // A NaN or infinite factor changes nothing and reports the scale as unhandled.
        if (!Float.isNaN(scale) && !Float.isInfinite(scale)) {
            Matrix matrix = this.buildCombinedMatrix();
            RectF mapped = this.getMappedBounds(matrix);
            // zoom around the view center while the image would get smaller than the view
            if (mapped.width() * scale < (float)this.getWidth()) {
                // The integer division puts the pivot on whole pixels, so a width of 101 pivots at
                // 50. The image is scaled here about the view centre rather than the finger focus.
                matrix.postScale(scale, scale, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
                mapped = this.getMappedBounds(matrix);
                this.panZoomMatrix.postScale(scale, scale, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
                this.applyBoundsWithMatrix(mapped, null);
            } else if (mapped.height() * scale < (float)this.getHeight()) {
                matrix.postScale(scale, scale, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
                mapped = this.getMappedBounds(matrix);
                this.panZoomMatrix.postScale(scale, scale, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
                this.applyBoundsWithMatrix(mapped, null);
            } else {
                // Once both sides stay at least as large as the view, the zoom follows the pinch
                // focus point.
                matrix.postScale(scale, scale, focusX, focusY);
                mapped = this.getMappedBounds(matrix);
                this.panZoomMatrix.postScale(scale, scale, focusX, focusY);
                this.applyBoundsWithMatrix(mapped, null);
            }

            this.setDrawMatrix(this.buildCombinedMatrix());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onEnd() {
        this.touched = false;
    }

    @Override
    public boolean onRotate(float degree) {
        // The gesture angle is negated and truncated, so 12.7 degrees rotates by -12.
        this.rotate((int)(-degree));
        return true;
    }

    /**
     * Mirrors the image across the view's vertical or horizontal centre line, stacking with
     * earlier rotations.
     */
    public void flip(boolean isHorizontal) {
        if (isHorizontal) {
            this.rotationMatrix.postScale(-1.0F, 1.0F, this.viewRect.width() / 2.0F, this.viewRect.height() / 2.0F);
        } else {
            this.rotationMatrix.postScale(1.0F, -1.0F, this.viewRect.width() / 2.0F, this.viewRect.height() / 2.0F);
        }

        this.applyBounds(this.getMappedBounds(this.buildCombinedMatrix()));
        this.setDrawMatrix(this.buildCombinedMatrix());
    }

    @Override
    public void onReset() {
    }
}
