package defaultpackage;

/** A kind of value, with the class of its values. */
public interface ValueType<T> {
}
