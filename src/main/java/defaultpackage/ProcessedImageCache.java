/*
 * Stores and reads processed bitmaps in the request's disk cache under the processed cache key.
 * get, contains and put each hold the per-key lock from DiskCache while they touch that entry.
 * canCache decides from the load options whether processed output should be cached.
 */
package defaultpackage;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import me.panpf.sketch.request.ImageFrom;
import me.panpf.sketch.util.DiskLruCache;

public class ProcessedImageCache {
    public DiskCacheResult get(LoadRequest request) {
        DiskCache diskCache = request.getConfiguration().getDiskCache();
        String key = request.getProcessedDiskCacheKey();
        // Equal keys mean no processing changed the image, so there is no separate processed entry
        // to read.
        if (request.getDiskCacheKey().equals(key)) {
            return null;
        }
        ReentrantLock lock = diskCache.getLock(key);
        lock.lock();
        DiskCache.Value value;
        try {
            value = diskCache.get(key);
        } finally {
            lock.unlock();
        }
        // A miss returns null; a hit is marked processed so callers can tell it apart from an
        // original-image result.
        if (value == null) {
            return null;
        }
        DiskCacheResult result = new DiskCacheResult(value, ImageFrom.DISK_CACHE);
        result.setProcessed(true);
        return result;
    }

    /**
     * True whenever a resize or max size is set. Otherwise a processor makes it true, or else
     * orientation correction being enabled does. For example, no resize, no max size and no
     * processor, with correction enabled, gives true.
     */
    public boolean canCache(LoadOptions options) {
        if (!options.isCacheProcessedImageInDisk()) {
            return false;
        }
        if (options.getResize() == null && options.getMaxSize() == null) {
            if (options.getProcessor() != null) {
                return true;
            }
            if (options.isThumbnailMode() && options.getMaxSize() != null) {
                return true;
            }
            return !options.isCorrectImageOrientationDisabled();
        }
        return true;
    }

    public boolean contains(LoadRequest request) {
        DiskCache diskCache = request.getConfiguration().getDiskCache();
        String key = request.getProcessedDiskCacheKey();
        if (request.getDiskCacheKey().equals(key)) {
            // Matches get: an unprocessed key never counts as a processed entry.
            return false;
        }
        ReentrantLock lock = diskCache.getLock(key);
        lock.lock();
        try {
            return diskCache.exist(key);
        } finally {
            lock.unlock();
        }
    }

    /**
     * The threshold is inclusive: 8 gives true and 7 gives false.
     */
    public boolean isLargeEnough(int i) {
        return i >= 8;
    }

    public void put(LoadRequest request, Bitmap bitmap) {
        DiskCache diskCache = request.getConfiguration().getDiskCache();
        String key = request.getProcessedDiskCacheKey();
        if (request.getDiskCacheKey().equals(key)) {
            return;
        }
        ReentrantLock lock = diskCache.getLock(key);
        lock.lock();
        try {
            // Any existing entry is deleted before editing, so the new bitmap replaces it rather
            // than being merged.
            DiskCache.Value value = diskCache.get(key);
            if (value != null) {
                value.delete();
            }
            DiskCache.Editor edit = diskCache.edit(key);
            if (edit != null) {
                BufferedOutputStream outputStream = null;
                try {
                    outputStream = new BufferedOutputStream(edit.newOutputStream(), 8192);
                    Bitmap.CompressFormat format = IoUtils.getCompressFormat(bitmap.getConfig());
                    // Quality 100 is passed; the format follows the bitmap's config through
                    // IoUtils.
                    bitmap.compress(format, 100, outputStream);
                    // The edit is committed only after compress finishes; each caught failure
                    // aborts it, so no partial entry is committed.
                    edit.commit();
                } catch (DiskLruCache.EditorChangedException e) {
                    e.printStackTrace();
                    edit.abort();
                } catch (IOException e2) {
                    e2.printStackTrace();
                    edit.abort();
                } catch (DiskLruCache.ClosedException e3) {
                    e3.printStackTrace();
                    edit.abort();
                } catch (DiskLruCache.FileNotExistException e4) {
                    e4.printStackTrace();
                    edit.abort();
                } finally {
                    // Closing in finally releases the stream on success and on every caught
                    // failure, while the key is still locked.
                    IoUtils.closeQuietly(outputStream);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public String toString() {
        return "ProcessedImageCache";
    }
}
