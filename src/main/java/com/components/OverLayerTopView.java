/*
 * An image view that dims the top of the screen and cuts a rounded square window into the dimmed
 * area, with an optional white border. By default the window is inset 34dp on each side and begins
 * below a 34dp gap, a 56dp band and the status bar. onMeasure sizes the view to that band and
 * status bar plus a square of its own width. onDraw paints the shadow, then the border, then the
 * hole, then the image. A null window rect makes it draw only the image.
 */
package com.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.camera.allentertain.R;

import defaultpackage.AppContextHolder;
import defaultpackage.DensityUtil;
import defaultpackage.DensityUtils2;
import defaultpackage.DensityUtil;

public class OverLayerTopView extends AppCompatImageView {
    public TextPaint tipPaint;
    public Paint clearPaint;
    public Paint borderPaint;
    public Paint shadowPaint;
    public RectF centerRect;
    public boolean showBorder;
    /**
     * Width of the shadow, taken from DensityUtils2, while the window size comes from
     * DensityUtil.getScreenWidth.
     */
    public int screenWidth;
    /**
     * Stroke width of the border: 1dp converted to pixels, also used to offset the border rect.
     */
    public float borderWidth;

    static {
        AppContextHolder.getContext().getString(com.camera.allentertain.R.string.scan_palm_tips);
    }

    public OverLayerTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverLayerTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Styleable index 0 sets showBorder, true by default. For a 1080px-wide screen at density 3
     * with a 72px status bar, the margin is 102 and the size is 876, so top = 102 + 168 + 72 = 342
     * and the rect is (102, 342, 978, 1218).
     */
    public final void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.landelor.camera.R.styleable.OverLayerTopView, 0, 0);
        a.getBoolean(1, true);
        showBorder = a.getBoolean(0, true);
        a.recycle();
        int horizontalMargin = DensityUtil.dp2px(34);
        int size = DensityUtil.getScreenWidth() - horizontalMargin * 2;
        float top = horizontalMargin + DensityUtil.dp2px(56) + DensityUtil.getStatusBarHeight(context);
        centerRect = new RectF(horizontalMargin, top, horizontalMargin + size, top + size);
        initPaints();
        Point point = DensityUtils2.getScreenSize(context);
        screenWidth = point.x;
        int screenHeight = point.y;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // The height ignores the parent's constraint: a 1080px width at density 3 with a 72px
        // status bar gives 168 + 1080 + 72 = 1320.
        int h = DensityUtil.dp2px(56) + w + DensityUtil.getStatusBarHeight(getContext());
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    public final void initPaints() {
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setStrokeWidth(5);
        clearPaint.setAlpha(0);
        // A transparent source combined with SRC_IN gives zero alpha wherever the rounded rect is
        // drawn, clearing the shadow there.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderWidth = DensityUtil.dp2pxFloat(1);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(AppContextHolder.getContext().getResources().getColor(R.color.color_8014172e));
        shadowPaint.setStyle(Paint.Style.FILL);
        // This replaces the alpha of the colour resource with 100 out of 255.
        shadowPaint.setAlpha(100);
        tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tipPaint.setTextSize(DensityUtil.sp2px(16));
        tipPaint.setTextAlign(Paint.Align.CENTER);
        tipPaint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // setDismissCenterRect leads here, and the view then draws only its image.
        if (centerRect == null) {
            super.onDraw(canvas);
            return;
        }
        drawShadow(canvas);
        if (showBorder) {
            drawBorder(canvas);
        }
        drawCenterHole(canvas);
        // The image is drawn last, on top of the overlay.
        super.onDraw(canvas);
        return;
    }

    /**
     * The corners use a fixed 31dp radius, which drawBorder repeats so that the two outlines
     * match.
     */
    public final void drawCenterHole(Canvas canvas) {
        canvas.drawRoundRect(centerRect, DensityUtil.dp2px(31),
                DensityUtil.dp2px(31), clearPaint);
        return;
    }

    public final void drawBorder(Canvas canvas) {
        // Each side moves out by borderWidth minus 2px; with a 3px border, the outline sits 1px
        // outside the window on every side.
        RectF rect = new RectF(centerRect.left - borderWidth + 2, centerRect.top - borderWidth + 2,
                centerRect.right + borderWidth - 2, centerRect.bottom + borderWidth - 2);
        canvas.drawRoundRect(rect, DensityUtil.dp2px(31), DensityUtil.dp2px(31), borderPaint);
        return;
    }

    public final void drawShadow(Canvas canvas) {
        // The shadow runs from the top edge to 34dp below the window; in the init example, 1218 +
        // 102 = 1320, the same as the measured height.
        canvas.drawRect(0, 0, screenWidth,
                centerRect.bottom + DensityUtil.dp2px(34), shadowPaint);
        return;
    }

    public RectF getCenterRect() {
        return centerRect;
    }

    /**
     * Takes effect on the next redraw, because this setter does not invalidate.
     */
    public void setCenterRect(RectF centerRect) {
        this.centerRect = centerRect;
    }

    /**
     * y replaces the 56dp-plus-status-bar offset, so top = 34dp + y; postInvalidate allows the
     * call from any thread.
     */
    public void setCenterRect(float y) {
        int margin = DensityUtil.dp2px(34);
        int width = DensityUtil.getScreenWidth() - margin * 2;
        float top = margin + y;
        centerRect = new RectF(margin, top, margin + width, top + width);
        postInvalidate();
    }

    /**
     * Sets centerRect to null whatever the argument, so onDraw draws only the image and
     * getCenterRect returns null.
     */
    public void setDismissCenterRect(Rect centerRect) {
        this.centerRect = null;
    }
}
