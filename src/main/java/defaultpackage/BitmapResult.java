package defaultpackage;

import android.graphics.Bitmap;

/** A decoded bitmap, and whether it was processed after decoding. */
public class BitmapResult implements DecodeResult {

    public Bitmap bitmap;
    public boolean processed;

    public BitmapResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public boolean isProcessed() {
        return processed;
    }

    @Override
    public void setProcessed(boolean processed) {
        this.processed = processed;
    }
}
