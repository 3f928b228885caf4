package defaultpackage;

/** Told of a page's state changes; a page makes one to listen with. */
public interface StateCallback {
}
