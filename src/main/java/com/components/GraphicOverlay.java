/*
 * Draws a list of Graphic objects over a view, in list order, while holding lock. Code that
 * changes graphics or the preview size from other threads should hold the same lock, so onDraw
 * never sees the list in the middle of a change.
 */
package com.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GraphicOverlay extends View {
    public final Object lock = new Object();
    public int previewWidth;
    public int previewHeight;
    public final List<Graphic> graphics = new ArrayList<>();

    public GraphicOverlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this.lock) {
            if (this.previewHeight != 0 && this.previewWidth != 0) {
                int width = canvas.getWidth();
                int height = canvas.getHeight();
            }

            for (Graphic graphic : this.graphics) {
                graphic.draw(canvas);
            }
        }

    }

    /**
     * Subclasses draw themselves onto the overlay canvas; they are called while lock is held.
     */
    public abstract static class Graphic {
        public abstract void draw(Canvas canvas);
    }

}
