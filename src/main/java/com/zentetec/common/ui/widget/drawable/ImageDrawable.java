/*
 * Draws a bitmap stretched into its bounds, with an intrinsic size enlarged to cover the width and
 * height requested in BitmapState. The constructor copies the given state, picks a target density,
 * then sets the bitmap. That runs updateSizes and computeFitSize, which pass the result packed
 * into one long. Paint settings live in the state copy owned by this drawable.
 */
package com.zentetec.common.ui.widget.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public class ImageDrawable extends Drawable {

    /**
     * srcWidth and srcHeight are the requested size passed to computeFitSize; when both are 0 no
     * scaling is applied.
     */
    public static final class BitmapState extends Drawable.ConstantState {
        public Bitmap bitmap;
        public Paint paint;
        public int changingConfigurations;
        public int density = DisplayMetrics.DENSITY_DEFAULT;
        public int srcWidth;
        public int srcHeight;

        public BitmapState(Bitmap bitmap, int width, int height) {
            this.bitmap = bitmap;
            this.srcWidth = width;
            this.srcHeight = height;
            this.paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        }

        public BitmapState(BitmapState state) {
            // The bitmap is shared, not copied, while the paint is a new copy, so each state's
            // paint settings change on their own.
            this(state.bitmap, state.srcWidth, state.srcHeight);

            this.changingConfigurations = state.changingConfigurations;
            this.density = state.density;
            this.paint = new Paint(state.paint);
        }

        @Override
        public int getChangingConfigurations() {
            return changingConfigurations;
        }

        @Override
        public Drawable newDrawable() {
            return new ImageDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new ImageDrawable(this, res);
        }
    }

    public BitmapState state;
    public Bitmap bitmap;
    public int intrinsicWidth = -1;
    public int intrinsicHeight = -1;

    /**
     * Density used to scale the bitmap: taken from the resources when given,
     * otherwise from the state; 0 means no scaling.
     */
    public int targetDensity;

    public boolean mutated;

    public final Paint getPaint() {
        return state.paint;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        updateBitmap(bitmap, true);
    }

    public final void updateBitmap(Bitmap b, boolean invalidate) {
        // Only a different bitmap reference recomputes sizes and redraws; setting the same bitmap
        // again does nothing.
        if (b != bitmap) {
            bitmap = b;
            updateSizes();
            if (invalidate) {
                invalidateSelf();
            }
        }
    }

    public final void updateSizes() {
        if (bitmap == null) {
            intrinsicHeight = -1;
            intrinsicWidth = -1;
            return;
        }

        final int intrinsicWidth, intrinsicHeight;

        // A target density of 0 keeps the raw pixel size; otherwise Bitmap scales by the target
        // density relative to the bitmap's own density.
        final int density = targetDensity;
        if (density == 0) {
            intrinsicWidth = bitmap.getWidth();
            intrinsicHeight = bitmap.getHeight();
        } else {
            intrinsicWidth = bitmap.getScaledWidth(density);
            intrinsicHeight = bitmap.getScaledHeight(density);
        }

        long sizes = computeScaledSize(intrinsicWidth, intrinsicHeight);
        this.intrinsicWidth = extractWidth(sizes);
        this.intrinsicHeight = extractHeight(sizes);
    }

    public final long computeScaledSize(int width, int height) {
        return computeFitSize(width, height, state.srcWidth, state.srcHeight);
    }

    /**
     * 对图片进行缩放
     * */
    public static long computeFitSize(int rawWidth, int rawHeight, int reqWidth, int reqHeight) {
        // The scale comes from whichever requested side needs more growth, so the result covers
        // both. For raw 100x50 and request 200x200: 200*50 is not greater than 100*200, so scale
        // is 200/50 = 4 and the result is 400x200.
        float scale = 1.0f;
        if (reqWidth > 0 || reqHeight > 0) {
            if (reqWidth * rawHeight > rawWidth * reqHeight) {
                scale = (float) reqWidth / (float) rawWidth;
            } else {
                scale = (float) reqHeight / (float) rawHeight;
            }
        }

        // A scale below 1 is raised to 1, so images are only enlarged, never shrunk.
        if(scale < 1){
            scale = 1;
        }

        int finalWidth = (int) (rawWidth * scale);
        int finalHeight = (int) (rawHeight * scale);

        return packSize(finalWidth, finalHeight);
    }

    public static long packSize(int width, int height) {
        // Width fills the upper 32 bits and height the lower 32, which holds only for non-negative
        // sizes.
        return ((long) width) << 32 | (long) height;
    }

    public static int extractWidth(long sizes) {
        return (int) (sizes >>> 32);
    }

    public static int extractHeight(long sizes) {
        // The int literal 0xffffffff widens to a mask with all bits set, so the int cast is what
        // keeps the low 32 bits.
        return (int) (sizes & 0xffffffff);
    }

    public ImageDrawable(BitmapState state, Resources res) {
        this.state = new BitmapState(state);

        // A density from the resources wins; without resources the state's density is used, and it
        // defaults to DENSITY_DEFAULT.
        if (res != null) {
            targetDensity = res.getDisplayMetrics().densityDpi;
        } else if (state != null) {
            targetDensity = state.density;
        }

        setBitmap(state != null ? state.bitmap : null);
    }

    @Override
    public void draw(Canvas canvas) {
        final Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // A null source rect draws the whole bitmap, stretched over the bounds whatever its
            // intrinsic size.
            canvas.drawBitmap(bitmap, null, getBounds(), state.paint);
        }
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | state.changingConfigurations;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getOpacity() {
        // Opaque only when a bitmap is set, it has no alpha channel, and the paint alpha is 255.
        return ((bitmap == null || bitmap.hasAlpha() || getPaint().getAlpha() < 255)
                ? PixelFormat.TRANSLUCENT
                : PixelFormat.OPAQUE);
    }

    @Override
    public final ConstantState getConstantState() {
        state.changingConfigurations = getChangingConfigurations();
        return state;
    }

    @Override
    public Drawable mutate() {
        if (!mutated && super.mutate() == this) {
            // Swaps in another copy of the state once, so later paint changes reach only this
            // drawable.
            state = new BitmapState(state);
            mutated = true;
        }
        return this;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        // Redraws only when alpha actually changes, whereas the filter and dither setters below
        // always redraw.
        if (alpha != getPaint().getAlpha()) {
            getPaint().setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        getPaint().setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public void setDither(boolean dither) {
        getPaint().setDither(dither);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        getPaint().setFilterBitmap(filter);
        invalidateSelf();
    }
}
