/*
 * Draws the view's drawable clipped to a rounded rectangle or a circle, replacing the plain
 * ImageView drawing. init reads the circle and corner flags and the radius from XML attributes and
 * creates the shared paint and matrix. onSizeChanged sets bounds to the view's size. Each onDraw
 * turns the drawable into a bitmap, stretches it over the whole view through a BitmapShader on the
 * paint, then fills a shape with that paint. Corners flagged as not round are filled back in with
 * squares of the same shader.
 */
package com.ui;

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

import com.zentetec.common.sdk.R;

import defaultpackage.ConnectivityChecker;
import defaultpackage.DensityUtil;

public class RoundImageView extends AppCompatImageView {
    /**
     * Full view rectangle, set in onSizeChanged; onDraw reads it and, with the round-only flags,
     * moves its edges in place. It is null until the first size change.
     */
    public RectF bounds;
    public Paint paint;
    /**
     * Corner radius in pixels: 7dp by default, replaced by the lockRoundRadius attribute or
     * setRadius; also the side length of the squares that square off corners.
     */
    public float roundRadius;
    public Matrix shaderMatrix;

    /**
     * Drawable resource drawn when getDrawable returns null; 0 means there is no fallback.
     */
    public int defaultImageResource;
    public boolean lockIsCircle;
    public boolean lockTopLeftNotRound;
    public boolean lockTopRightNotRound;
    public boolean lockBottomLeftNotRound;
    public boolean lockBottomRightNotRound;
    public boolean lockTopLeftRoundOnly;
    public boolean lockTopRightRoundOnly;

    public RoundImageView(Context context) {
        this(context,null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    /**
     * 为画笔设置ImageView的bitmap
     * @param drawable ImageView的图片
     */
    private void setUpShader(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        Bitmap bitmap = drawableToBitmap(drawable);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Each axis is scaled separately so the bitmap exactly fills the view. For example, a
        // 100x50 bitmap in a 200x200 view gets scales 2 and 4, so the aspect ratio is not kept.
        float scaleX = getWidth() * 1.0f / bitmap.getWidth();
        float scaleY = getHeight() * 1.0f / bitmap.getHeight();
        shaderMatrix.setScale(scaleX, scaleY);
        bitmapShader.setLocalMatrix(shaderMatrix);
        paint.setShader(bitmapShader);
    }

    /**
     * 将drawable转为bitmap
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        // Bitmap drawables hand back their own bitmap; every other drawable is rendered into a new
        // ARGB_8888 bitmap.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int srcW = drawable.getIntrinsicWidth();
        int srcH = drawable.getIntrinsicHeight();

        // Once the view is laid out, nine-patches are rendered at the view's size so that only
        // their stretchable areas stretch; before layout they use their intrinsic size.
        if (drawable instanceof NinePatchDrawable) {
            if (getWidth() != 0 && getHeight() != 0) {
                srcW = getWidth();
                srcH = getHeight();
            }
        }

        // createBitmap throws for a zero or negative size, such as the -1 intrinsic size of a
        // color drawable; onDraw's catch absorbs that.
        Bitmap bitmap = Bitmap.createBitmap(srcW, srcH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, srcW, srcH);
        drawable.draw(canvas);
        return bitmap;
    }

    public final void init(Context context,AttributeSet attrs) {
        roundRadius = DensityUtil.dp2px(getContext(), 7);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        lockBottomRightNotRound = typedArray.getBoolean(R.styleable.RoundImageView_lockBottomRightNotRound, false);
        lockBottomLeftNotRound = typedArray.getBoolean(R.styleable.RoundImageView_lockBottomLeftNotRound, false);
        lockTopLeftNotRound = typedArray.getBoolean(R.styleable.RoundImageView_lockTopLeftNotRound, false);
        lockTopRightNotRound = typedArray.getBoolean(R.styleable.RoundImageView_lockTopRightNotRound, false);
        lockTopLeftRoundOnly = typedArray.getBoolean(R.styleable.RoundImageView_lockTopLeftRoundOnly, false);
        lockTopRightRoundOnly = typedArray.getBoolean(R.styleable.RoundImageView_lockTopRightRoundOnly, false);
        lockIsCircle = typedArray.getBoolean(R.styleable.RoundImageView_lockIsCircle, false);
        // The 7dp value set above is only the default for when the attribute is absent.
        roundRadius = typedArray.getDimension(R.styleable.RoundImageView_lockRoundRadius, roundRadius);
        typedArray.recycle();

        // Both are created before any draw, and setUpShader and onDraw rely on them being
        // non-null.
        shaderMatrix = new Matrix();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 重写onDraw（）进行绘制
     */
    @Override
    public void onDraw(Canvas canvas) {
        try {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                // Falls back to defaultImageResource only when the view has no drawable of its
                // own.
                if (defaultImageResource != 0) {
                    drawable = getContext().getResources().getDrawable(defaultImageResource);
                }
            }
            if (drawable == null) {
                return;
            }

            // The shader is rebuilt on every frame from the current drawable and view size, so
            // size or image changes need no extra setup.
            setUpShader(drawable);
            if (lockIsCircle) {
                // The radius comes from the width only, minus 4px: a 100px-wide view gets radius
                // 46 centered at half its width and height.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - 4, paint);
            } else {
                // Pushing the bottom and right edges 20px past the view moves those three corners
                // off-canvas, so only the top-left curve shows; the top-right case mirrors this by
                // moving left and bottom.
                if (lockTopLeftRoundOnly) {
                    bounds.bottom = bounds.bottom + 20;
                    bounds.right = bounds.right + 20;
                }

                if (lockTopRightRoundOnly) {
                    bounds.bottom = bounds.bottom + 20;
                    bounds.left = bounds.left - 20;
                }

                canvas.drawRoundRect(bounds, roundRadius, roundRadius, paint);

                // Each not-round flag paints a roundRadius-sized square over that corner with the
                // same shader, covering the curve so the corner looks square.
                if (lockTopLeftNotRound) {
                    canvas.drawRect(0, 0, roundRadius, roundRadius, paint);
                }
                if (lockTopRightNotRound) {
                    canvas.drawRect(getWidth() - roundRadius, 0, getWidth(), roundRadius, paint);
                }
                if (lockBottomLeftNotRound) {
                    canvas.drawRect(0, getHeight() - roundRadius, roundRadius, getHeight(), paint);
                }
                if (lockBottomRightNotRound) {
                    canvas.drawRect(getWidth() - roundRadius, getHeight() - roundRadius, getWidth(), getHeight(), paint);
                }
            }
        } catch (Exception e) {
            if (ConnectivityChecker.isDebug())
                e.printStackTrace();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds track the new size, because getWidth and getHeight already equal w and h here.
        bounds = new RectF(0, 0, getWidth(), getHeight());
    }

    public void setDefaultImageResource(@DrawableRes int defaultImageResource) {
        this.defaultImageResource = defaultImageResource;
    }

	/**
	 * The value is taken as pixels, not dp, and is used from the next draw.
	 */
	public void setRadius(int mRadius) {
		roundRadius = mRadius;
	}
}
