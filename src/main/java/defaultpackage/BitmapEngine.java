package defaultpackage;

import android.graphics.Bitmap;

/** Makes a processed bitmap of the given size from a loaded one (Sketch's ImageProcessor). */
public abstract class BitmapEngine {

    public abstract Bitmap process(String cacheKey, Bitmap bitmap, int width, int height);
}
