package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.OutputStream;

import me.panpf.sketch.Sketch;

public abstract class BitmapEncoder extends ImageEncoder<Bitmap> {

    /**
     * Compress bitmap.
     *
     * @param bitmap the bitmap
     * @param os     the os
     *
     * @throws Exception the exception
     */
    @Override
    public final void compressTo(Bitmap bitmap, OutputStream os) throws Exception {
        bitmap.compress(CompressFormatUtils.formatOf(bitmap.getConfig()), 100, os);
    }

    /**
     * Cache bitmap.
     *
     * @param bitmap  the bitmap
     * @param context the context
     */
    @Override
    public final void cacheBitmap(Bitmap bitmap, Context context) {
        BitmapCacheUtils.store(bitmap, Sketch.with(context).getConfiguration().getBitmapPool());
    }
}
