package defaultpackage;

/** The perceptual hash of one picture file, with what is needed to show and delete it. */
public class ImageHash {
    public final String path;
    public final long size;
    public final String imageUrl;
    public long id;
    public String imageHash;
    public int pixAvg;

    public ImageHash(String path, long size, String imageUrl) {
        this.path = path;
        this.size = size;
        this.imageUrl = imageUrl;
    }
}
