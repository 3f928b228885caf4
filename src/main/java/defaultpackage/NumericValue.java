package defaultpackage;

/** A value of a number field T (the type a ValueProvider supplies zero and one of). */
public interface NumericValue<T> {
}
