package defaultpackage;

/** What is known of a loaded picture: its mime type and original size. */
public class ImageDetails {
    public final String mimeType;
    public final int width;
    public final int height;

    public ImageDetails(String mimeType, int width, int height) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
    }
}
