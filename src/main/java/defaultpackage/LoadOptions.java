package defaultpackage;

/** How an image is loaded: its resize, maximum size, processor and caching of the processed copy. */
public interface LoadOptions {

    boolean isCacheProcessedImageInDisk();

    Object getResize();

    Object getMaxSize();

    ImageProcessor getProcessor();

    boolean isThumbnailMode();

    boolean isCorrectImageOrientationDisabled();
}
