package defaultpackage;

public interface GalleryCallback {
}
