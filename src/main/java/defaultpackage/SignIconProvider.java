package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** The small badges drawn on gallery cells: a ring while a video is loading, a crossed circle when it failed. Drawn once and shared. */
public class SignIconProvider {
    public static final SignIconProvider INSTANCE = new SignIconProvider();
    public Bitmap loadingBitmap;
    public Bitmap errorBitmap;

    public static SignIconProvider getInstance() {
        return INSTANCE;
    }

    public synchronized Bitmap getLoadingBitmap() {
        if (loadingBitmap == null) {
            loadingBitmap = drawBadge(false);
        }
        return loadingBitmap;
    }

    public synchronized Bitmap getErrorBitmap() {
        if (errorBitmap == null) {
            errorBitmap = drawBadge(true);
        }
        return errorBitmap;
    }

    public static Bitmap drawBadge(boolean error) {
        int size = DensityUtil.dp2px(20);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 10f);
        paint.setColor(error ? Color.RED : Color.WHITE);
        float r = size / 2f - paint.getStrokeWidth();
        canvas.drawCircle(size / 2f, size / 2f, r, paint);
        if (error) {
            float d = r * 0.5f;
            canvas.drawLine(size / 2f - d, size / 2f - d, size / 2f + d, size / 2f + d, paint);
            canvas.drawLine(size / 2f + d, size / 2f - d, size / 2f - d, size / 2f + d, paint);
        }
        return bitmap;
    }
}
