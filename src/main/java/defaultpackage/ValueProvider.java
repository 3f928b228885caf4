/*
 * Supplies the zero and one values of T and its NumericValue class.
 */
package defaultpackage;

public interface ValueProvider<T> {
    T getZero();

    T getOne();

    Class<? extends NumericValue<T>> getRuntimeClass();
}
