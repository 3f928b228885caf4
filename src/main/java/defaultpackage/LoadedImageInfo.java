package defaultpackage;

/** The source and size of a picture that finished loading. */
public class LoadedImageInfo {
    public final String uri;
    public final int width;
    public final int height;

    public LoadedImageInfo(String uri, int width, int height) {
        this.uri = uri;
        this.width = width;
        this.height = height;
    }
}
