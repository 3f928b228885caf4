package defaultpackage;

/** Gallery media types: 0 a picture, 1 an animated picture, 4 a video. */
public class MediaTypeUtils {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_GIF = 1;
    public static final int TYPE_VIDEO = 4;

    public static boolean isVideo(int type) {
        return type == TYPE_VIDEO;
    }

    public static boolean isImage(int type) {
        return type == TYPE_IMAGE || type == TYPE_GIF;
    }
}
