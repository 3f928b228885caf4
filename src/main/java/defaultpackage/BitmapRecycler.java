package defaultpackage;

import android.graphics.Bitmap;

import me.panpf.sketch.cache.BitmapPool;

/** Gives a bitmap back to the pool for reuse, or recycles it when the pool won't take it. */
public class BitmapRecycler {

    public static boolean recycle(Bitmap bitmap, BitmapPool pool) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        if (pool != null && pool.put(bitmap)) {
            return true;
        }
        bitmap.recycle();
        return false;
    }
}
