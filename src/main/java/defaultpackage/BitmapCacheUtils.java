package defaultpackage;

import android.graphics.Bitmap;

import me.panpf.sketch.cache.BitmapPool;

/** Keeps a bitmap that is done with in the pool for reuse. */
public class BitmapCacheUtils {

    public static boolean store(Bitmap bitmap, BitmapPool pool) {
        return BitmapRecycler.recycle(bitmap, pool);
    }
}
