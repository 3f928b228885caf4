/*
 * A transparent view that holds a list of Decoration objects. It paints them onto its own canvas
 * only after drawing has been enabled, and it can also render them into a separate bitmap the size
 * of the view. The bitmap path depends on bounds, which is set only in onSizeChanged, so it needs
 * the view to have been sized at least once. Every decoration is released when the view is
 * detached from its window.
 */
package com.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import defaultpackage.Decoration;

import java.util.ArrayList;
import java.util.List;

public class OldifyDecorationContainer extends View {
    /**
     * Created empty in initViews; entries are drawn in list order, so later ones paint over
     * earlier ones.
     */
    public List<Decoration> decorations;
    public Paint paint;
    public RectF bounds;
    /**
     * False by default, so nothing appears on screen until setCanDraw(true); getDecoration renders
     * regardless of this flag.
     */
    public boolean canDraw;

    public OldifyDecorationContainer(Context context) {
        this(context, null);
    }

    public OldifyDecorationContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OldifyDecorationContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        decorations = new ArrayList<Decoration>();
    }

    /**
     * Returns null for an empty list; otherwise it draws every decoration into a new ARGB_4444
     * bitmap sized to bounds, truncated to whole pixels (720.6 by 960.2 gives 720x960). Requires
     * bounds, which exists only after the first onSizeChanged.
     */
    public Bitmap getDecoration() {
        if (decorations == null || decorations.size() == 0) {
            return null;
        }
        Bitmap decoration = Bitmap.createBitmap((int) bounds.width(), (int) bounds.height(),
                Bitmap.Config.ARGB_4444);
        Canvas decorationCanvas = new Canvas(decoration);
        for (Decoration deco : decorations) {
            deco.draw(decorationCanvas, paint);
        }
        return decoration;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each decoration is released but left in the list, so the list still references them
        // after detach.
        if (decorations != null && decorations.size() > 0) {
            for (Decoration deco : decorations) {
                deco.release();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (decorations == null || decorations.size() == 0) {
            return;
        }
        if (!canDraw) {
            return;
        }
        for (Decoration deco : decorations) {
            deco.draw(canvas, paint);
        }
    }

    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds always start at the origin and match the new size; getDecoration uses them for
        // its bitmap size.
        bounds = new RectF(0, 0, w, h);
    }
}
