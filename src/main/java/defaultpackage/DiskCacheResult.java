package defaultpackage;

import me.panpf.sketch.request.ImageFrom;

/** An image found in the disk cache, where it came from, and whether it is the processed copy. */
public class DiskCacheResult {

    public final DiskCache.Value value;
    public final ImageFrom imageFrom;
    public boolean processed;

    public DiskCacheResult(DiskCache.Value value, ImageFrom imageFrom) {
        this.value = value;
        this.imageFrom = imageFrom;
    }

    public DiskCache.Value getValue() {
        return value;
    }

    public ImageFrom getImageFrom() {
        return imageFrom;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }
}
