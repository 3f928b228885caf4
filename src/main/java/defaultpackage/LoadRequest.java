package defaultpackage;

/** A request to load an image, with the disk cache keys of its plain and processed copies. */
public interface LoadRequest {

    /** The image loader's settings that a request reads. */
    interface Settings {
        DiskCache getDiskCache();
    }

    Settings getConfiguration();

    String getDiskCacheKey();

    String getProcessedDiskCacheKey();
}
