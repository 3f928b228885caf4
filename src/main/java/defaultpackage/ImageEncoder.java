package defaultpackage;

import android.content.Context;

import java.io.OutputStream;

/** Writes a picture of type T to a stream, and gives it back to the cache when done. */
public abstract class ImageEncoder<T> {
    public abstract void compressTo(T image, OutputStream os) throws Exception;

    public abstract void cacheBitmap(T image, Context context);
}
