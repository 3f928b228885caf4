package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** A processed picture ready to show; optionally the matrix to show it with and a foreground layer. */
public class ImageResultEvent {
    public final Bitmap bitmap;
    public Bitmap resultBitmap;
    public Bitmap foregroundBitmap;
    public Matrix matrix;

    public ImageResultEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    public void setResultBitmap(Bitmap resultBitmap) {
        this.resultBitmap = resultBitmap;
    }

    public Bitmap getForegroundBitmap() {
        return foregroundBitmap;
    }

    public void setForegroundBitmap(Bitmap foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }
}
