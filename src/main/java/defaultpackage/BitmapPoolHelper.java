package defaultpackage;

import android.graphics.Bitmap;

import me.panpf.sketch.cache.BitmapPool;

/** Gives a bitmap that is done with back to the pool. */
public class BitmapPoolHelper {

    public static boolean recycleToPool(Bitmap bitmap, BitmapPool pool) {
        return BitmapRecycler.recycle(bitmap, pool);
    }
}
