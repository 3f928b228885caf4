package defaultpackage;

/** An image source that reads its bytes from a stream; the same as ImageSource. */
public interface ImageDataSource extends ImageSource {
}
