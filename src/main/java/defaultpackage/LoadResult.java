package defaultpackage;

import android.graphics.Bitmap;

/** The outcome of a load: the picture, or why there is none. */
public class LoadResult {
    public final Bitmap bitmap;
    public final String error;

    public LoadResult(Bitmap bitmap, String error) {
        this.bitmap = bitmap;
        this.error = error;
    }
}
