/*
 * Draws its bitmap in grayscale, or falls back to the wrapped drawable when no bitmap is set.
 */
package com.zentetec.common.ui.widget.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GrayDrawable extends DrawableContainer {
    /**
     * Each thread gets its own paint, made on first use, and a saturation of 0 strips all colour.
     */
    public static final ThreadLocal<Paint> grayPaint = new ThreadLocal<Paint>() {
    	@Override
	    public Paint initialValue() {
	    	Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
		        paint.setAntiAlias(true);
		    ColorMatrix cm = new ColorMatrix();
		    cm.setSaturation(0);
		    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
		    paint.setColorFilter(filter);
	    	return paint;
	    };
    };
    public Bitmap bitmap;
	
	@Override
	public void draw(Canvas canvas) {
		if (bitmap == null) {
			super.draw(canvas);
		} else {
			int count = canvas.save();
			// Draws at the canvas origin at the bitmap's own pixel size and does not use the
			// bounds.
			canvas.drawBitmap(bitmap, 0f, 0f, grayPaint.get());
			canvas.restoreToCount(count);
		}
	}
}
