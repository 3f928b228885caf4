package defaultpackage;

/** What was shown: the image's mime type and size. */
public class DisplayInfo {

    public String mimeType;
    public int width;
    public int height;

    public DisplayInfo(String mimeType, int width, int height) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
    }
}
