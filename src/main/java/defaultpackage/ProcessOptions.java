package defaultpackage;

/** How a loaded image is processed: the engine and the target size. */
public interface ProcessOptions {

    BitmapEngine getEngine();

    int getWidth();

    int getHeight();
}
