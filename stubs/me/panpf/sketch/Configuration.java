// Stand-in for Sketch's me.panpf.sketch.Configuration: the shared bitmap pool.
package me.panpf.sketch;

import me.panpf.sketch.cache.BitmapPool;

public final class Configuration {
    public final BitmapPool bitmapPool = new BitmapPool(16 * 1024 * 1024);

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }
}
