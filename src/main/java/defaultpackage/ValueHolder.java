package defaultpackage;

/** Holds a value of type T. */
public interface ValueHolder<T> {
}
