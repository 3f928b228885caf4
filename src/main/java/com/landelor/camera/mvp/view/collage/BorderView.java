/*
 * Draws an anti-aliased, stroked rectangle in an accent colour, with its width taken from the
 * bounds rect given at construction and its height from the view's own height. The stroke width is
 * a dimension resource, read once through a static context provider when the class loads.
 */
package com.landelor.camera.mvp.view.collage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.camera.allentertain.R;

import defaultpackage.ContextProvider;

public class BorderView extends View {

    public static final int BORDER_WIDTH = ContextProvider.getContext().getResources()
            .getDimensionPixelSize(R.dimen.image_magazinecollage_border_width);

    public RectF bounds;
    public Paint paint;

    public BorderView(Context context, RectF size) {
        super(context);
        bounds = size;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.accent_color_emotion));
        paint.setStrokeWidth(BORDER_WIDTH);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The stroke is centred on the rectangle edges, so half of it falls outside the view and
        // is clipped; only the inner half shows.
        canvas.drawRect(0, 0, bounds.width(), getHeight(), paint);
    }
}
