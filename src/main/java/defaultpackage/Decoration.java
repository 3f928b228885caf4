package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** A picture drawn over the photo (such as wrinkles or a mark) into its place. */
public class Decoration {

    public Bitmap bitmap;
    public final RectF dest;

    public Decoration(Bitmap bitmap, RectF dest) {
        this.bitmap = bitmap;
        this.dest = dest;
    }

    public void draw(Canvas canvas, Paint paint) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, dest, paint);
        }
    }

    public void release() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
