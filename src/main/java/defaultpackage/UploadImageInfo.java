package defaultpackage;

/** Size of the last face image sent to the server. */
public class UploadImageInfo {

    public static final UploadImageInfo INSTANCE = new UploadImageInfo();

    public int width;

    public static UploadImageInfo getInstance() {
        return INSTANCE;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
