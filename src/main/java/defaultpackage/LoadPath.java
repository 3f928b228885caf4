package defaultpackage;

/** The decode path of one resource class, part of a disk cache key. */
public interface LoadPath {
}
