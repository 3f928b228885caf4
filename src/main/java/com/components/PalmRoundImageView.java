/*
 * Shows an image drawn through a BitmapShader stretched to the view's size and clipped to a
 * rounded rectangle or a circle. init reads the corner radius and the shape flags from XML
 * attributes. onSizeChanged builds the rectangle that the rounded shape is drawn in. onDraw
 * rebuilds the shader from the current drawable each time, or from a fallback resource when none
 * is set. It then draws the shape and paints square patches over any corner flagged as square. Any
 * exception while drawing is caught and printed only in debug builds.
 */
package com.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.landelor.camera.R;

import defaultpackage.ChannelProvider;
import defaultpackage.DensityUtil;

public class PalmRoundImageView extends AppCompatImageView {
    public Paint paint;
    public boolean squareBottomRight;
    public boolean squareBottomLeft;
    public boolean circle;
    public Matrix shaderMatrix;
    public RectF bounds;
    public boolean squareTopLeft;
    public boolean squareTopRight;
    /**
     * When set, the drawing rectangle is pushed 20px past the bottom and one side, so the rounding
     * of that corner falls outside the view.
     */
    public boolean extendBottomRight;
    public boolean extendBottomLeft;
    public int defaultImageRes;
    /**
     * The bitmap is scaled separately on each axis to fill the view, so its aspect ratio is not
     * kept. For example, a 200x100 bitmap in a 400x400 view gets scales of 2 and 4.
     */
    private void setUpShader(Drawable drawable) {
        if (drawable != null) {
            Bitmap bitmap = drawableToBitmap(drawable);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            //缩放
            shaderMatrix.setScale(1f * getWidth() / bitmap.getWidth(), 1f * getHeight() / bitmap.getHeight());
            bitmapShader.setLocalMatrix(shaderMatrix);
            paint.setShader(bitmapShader);
        }
    }
    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is rendered into a new
     * ARGB_8888 bitmap at its intrinsic size, and a nine-patch uses the view's size once the view
     * is laid out. createBitmap throws for a zero or negative size; onDraw catches that.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (drawable instanceof NinePatchDrawable){
            if(getWidth()!=0&&getHeight()!=0) {
                w = getWidth();
                h = getHeight();
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable's own bounds as well as sizing this render.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public final void init(Context context, AttributeSet attrs) {
        // Default corner radius, used when the attribute is not set
        radius = DensityUtil.dp2px(getContext(), 7.0F);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PalmRoundImageView);
        // Each index is a position in the R.styleable.PalmRoundImageView array, so the numbers
        // must follow that array's order.
        squareBottomRight = typedArray.getBoolean(1, false);
        squareBottomLeft = typedArray.getBoolean(0, false);
        squareTopLeft = typedArray.getBoolean(4, false);
        squareTopRight = typedArray.getBoolean(6, false);
        extendBottomRight = typedArray.getBoolean(5, false);
        extendBottomLeft = typedArray.getBoolean(7, false);
        circle = typedArray.getBoolean(2, false);
        // getDimension returns pixels, and the 7dp default from above is kept when the attribute
        // is absent.
        radius = typedArray.getDimension(3, radius);
        typedArray.recycle();
        // Both constructors pass through init, so the matrix and the paint exist before the first
        // draw.
        shaderMatrix = new Matrix();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public PalmRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PalmRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Corner radius in pixels. It is used for the rounded rectangle and as the side of each square
     * corner patch.
     */
    public float radius;
    @Override
    public void onDraw(Canvas canvas) {
        try {
            Drawable drawable = getDrawable();
            // The fallback resource is used only when no drawable is set and a nonzero resource id
            // was given.
            if (drawable==null&&defaultImageRes!=0){
                drawable = getContext().getResources().getDrawable(defaultImageRes);
            }
            if (drawable == null) {
                return;
            }
            // The shader is rebuilt on every draw, so a drawable that is not a BitmapDrawable is
            // rendered to a new bitmap each time.
            setUpShader(drawable);
            if(circle){
                // The circle is sized from the width alone and inset 4px. A 100x100 view gives
                // centre (50,50) and radius 46.
                canvas.drawCircle(getWidth()/2,getHeight()/2,getWidth()/2-4,paint);
                return;
            }
            if (extendBottomRight){
                bounds.bottom+=20;
                bounds.right+=20;
            }
            if (extendBottomLeft){
                bounds.bottom+=20;
                bounds.left-=20;
            }
            // The paint carries the bitmap shader, so the shape is filled with the image instead
            // of a flat colour.
            canvas.drawRoundRect(bounds, radius, radius, paint);
            // Each square-corner flag repaints a radius-by-radius square of the same image over
            // that corner, covering the rounding there.
            if(squareTopLeft){
                //左上角
                canvas.drawRect(0,0,radius,radius,paint);
            }
            if(squareTopRight){
                //右上角
                canvas.drawRect(getWidth()-radius,0,getWidth(),radius,paint);
            }
            if(squareBottomLeft){
                canvas.drawRect(0,getHeight()-radius,radius,getHeight(),paint);
            }
            if(squareBottomRight) {
                //右下角
                canvas.drawRect(getWidth() - radius, getHeight() - radius, getWidth(), getHeight(), paint);
            }
        } catch (Exception e){
            // Drawing failures are swallowed, so the view simply shows nothing for that frame.
            if (ChannelProvider.isDebug())
                e.printStackTrace();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle is rebuilt from the new size, which also drops any earlier 20px extension.
        bounds = new RectF(0, 0, getWidth(), getHeight());
    }
    public void setDefaultImageResource(@DrawableRes int resource){
        this.defaultImageRes = resource;
    }
    /**
     * The new radius is not followed by an invalidate, so it shows on the next draw.
     */
    public void setRadius(int radius){
        this.radius = radius;
    }
}
