package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.ox.gpuimage.GPUImageTwoInputFilter;

/**
 * Lays the second bitmap over the picture, mapping its texture corners (0..1, in the order
 * top-left, top-right, bottom-left, bottom-right) onto the vertex corners (pixels of the picture).
 */
public class TextureMappingFilter extends GPUImageTwoInputFilter {

    public final float[] vertexCoords;
    public final float[] textureCoords;

    public TextureMappingFilter(float[] vertexCoords, float[] textureCoords) {
        this.vertexCoords = vertexCoords;
        this.textureCoords = textureCoords;
    }

    @Override
    public void applyPixels(int[] pixels, int width, int height) {
        Bitmap texture = getBitmap();
        if (texture == null || texture.isRecycled() || vertexCoords == null || textureCoords == null) {
            return;
        }
        float[] src = new float[8];
        for (int i = 0; i < 8; i += 2) {
            src[i] = textureCoords[i] * texture.getWidth();
            src[i + 1] = textureCoords[i + 1] * texture.getHeight();
        }
        Matrix matrix = new Matrix();
        if (!matrix.setPolyToPoly(src, 0, vertexCoords, 0, 4)) {
            return;
        }
        Bitmap canvasBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(Math.round(255 * intensity));
        new Canvas(canvasBitmap).drawBitmap(texture, matrix, paint);
        canvasBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }
}
