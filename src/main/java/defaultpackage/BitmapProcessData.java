package defaultpackage;

import android.graphics.Bitmap;

/** A decoded bitmap on its way through the image processors. */
public class BitmapProcessData implements ProcessData {

    public Bitmap bitmap;
    public boolean processed;

    public BitmapProcessData(Bitmap bitmap) {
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
