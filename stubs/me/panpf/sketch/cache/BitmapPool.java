// Stand-in for Sketch's me.panpf.sketch.cache.BitmapPool: keeps mutable bitmaps, up to a byte budget, for reuse.
package me.panpf.sketch.cache;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedList;

public class BitmapPool {
    public final LinkedList<Bitmap> bitmaps = new LinkedList<>();
    public final int maxSize;
    public int size;

    public BitmapPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized boolean put(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable() || bitmap.getByteCount() > maxSize) {
            return false;
        }
        bitmaps.addFirst(bitmap);
        size += bitmap.getByteCount();
        while (size > maxSize) {
            Bitmap oldest = bitmaps.removeLast();
            size -= oldest.getByteCount();
            oldest.recycle();
        }
        return true;
    }

    public synchronized Bitmap get(int width, int height, Bitmap.Config config) {
        for (Iterator<Bitmap> it = bitmaps.iterator(); it.hasNext(); ) {
            Bitmap bitmap = it.next();
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                it.remove();
                size -= bitmap.getByteCount();
                bitmap.eraseColor(0);
                return bitmap;
            }
        }
        return null;
    }

    public synchronized void clear() {
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }
        bitmaps.clear();
        size = 0;
    }
}
