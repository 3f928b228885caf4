// Stand-in for Sketch's me.panpf.sketch.Configuration: the shared bitmap pool and error tracker.
package me.panpf.sketch;

import me.panpf.sketch.cache.BitmapPool;

public final class Configuration {
    public final BitmapPool bitmapPool = new BitmapPool(16 * 1024 * 1024);

    public final ErrorTracker errorTracker = new ErrorTracker();

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }

    public ErrorTracker getErrorTracker() {
        return errorTracker;
    }
}
