package defaultpackage;

public interface ThumbnailCallback<T> {
}
