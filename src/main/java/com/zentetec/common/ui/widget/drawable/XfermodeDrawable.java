/*
 * Wraps another drawable and, just before drawing it, applies a stored transfer mode to the Paint
 * of the innermost wrapped drawable. findPaint walks down through containers until it reaches a
 * bitmap, nine-patch, shape or image drawable and returns that drawable's paint. The state object
 * holds both the mode and the child, and newDrawable builds a drawable bound to that same state.
 */
package com.zentetec.common.ui.widget.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.ShapeDrawable;

/**
 * A drawable subclass for setting a xfermode.
 */
public class XfermodeDrawable extends DrawableContainer {

    /**
     * Returns null for other drawable types and for a nested XfermodeDrawable, which sets its own
     * mode on its child's paint when it draws.
     */
    public static Paint findPaint(Drawable drawable) {
        Paint paint = null;

        if (drawable != null) {
            if (drawable instanceof XfermodeDrawable) {
                return null;
            } else if (drawable instanceof BitmapDrawable) {
                paint = ((BitmapDrawable) drawable).getPaint();
            } else if (drawable instanceof NinePatchDrawable) {
                paint = ((NinePatchDrawable) drawable).getPaint();
            } else if (drawable instanceof ShapeDrawable) {
                paint = ((ShapeDrawable) drawable).getPaint();
            } else if (drawable instanceof ImageDrawable) {
                paint = ((ImageDrawable) drawable).getPaint();
            } else if (drawable instanceof DrawableContainer) {
                paint = findPaint(((DrawableContainer) drawable).getDrawable());
            }
        }
        return paint;
    }

    public XfermodeState state;

    @Override
    public void draw(Canvas canvas) {
        Paint paint = findPaint(state.drawable);
        Xfermode xfermode = state.xfermode;
        // The mode is written into the child's own paint and stays there after drawing; it is
        // reassigned only when it differs.
        if (paint != null && paint.getXfermode() != xfermode) {
            paint.setXfermode(xfermode);
        }
        super.draw(canvas);
    }

    public static class XfermodeState extends DrawableContainer.ContainerState {
        public Xfermode xfermode;

        protected XfermodeState() {
            super(null, null);
        }

        @Override
        public Drawable newDrawable() {
            XfermodeDrawable drawable = new XfermodeDrawable();
            drawable.state = this;
            drawable.setContainerState(this);
            return drawable;
        }
    }

}
