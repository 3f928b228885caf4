/*
 * Draws one fixed bitmap scaled into a given rectangle with bitmap filtering, as a plain
 * full-cover layer with no touch handling.
 */
package com.landelor.camera.mvp.view.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class MagazineCoverView extends View{
    public Paint paint;
    public Bitmap bitmap;
    public RectF destRect;
    public MagazineCoverView(Context context, Bitmap bitmap, RectF rect){
        super(context);
        this.bitmap = bitmap;
        initialize(rect);

    }

    public final void initialize(RectF rect) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        this.destRect = new RectF();
        // The caller's RectF is kept by reference, replacing the RectF just created, so later
        // changes the caller makes to it move the drawn image.
        destRect = rect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null source rect draws the whole bitmap, stretched to destRect.
        canvas.drawBitmap(this.bitmap, null, destRect, this.paint);
    }
}
