package defaultpackage;

/** One step of building a path segment. */
public interface PathAction<T> {
}
