package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

public class AgeEffectEngine {

    private static final AgeEffectEngine INSTANCE = new AgeEffectEngine();

    public static AgeEffectEngine getInstance() {
        return INSTANCE;
    }

    public Bitmap process(Context context, Bitmap source, float[] faceContour, AgeLevel level) {
        if (source == null) return null;
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        if (level == null) return result;
        Canvas canvas = new Canvas(result);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1f - 0.5f * level.wrinkleStrength);
        Paint greyPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        greyPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(source, 0, 0, greyPaint);
        RectF face = bounds(faceContour, result.getWidth(), result.getHeight());
        Bitmap texture = BitmapFactory.decodeResource(context.getResources(), level.textureResId);
        if (texture != null) {
            Paint texturePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            texturePaint.setAlpha((int) (255 * level.textureAlpha));
            canvas.drawBitmap(texture, null, face, texturePaint);
        }
        return result;
    }

    private static RectF bounds(float[] contour, int width, int height) {
        if (contour == null || contour.length < 4) return new RectF(0, 0, width, height);
        RectF rect = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (int i = 0; i + 1 < contour.length; i += 2) {
            rect.union(contour[i], contour[i + 1]);
        }
        return rect;
    }
}
