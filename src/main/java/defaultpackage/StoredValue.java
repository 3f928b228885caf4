package defaultpackage;

/** One value kept in storage. */
public interface StoredValue<T> {
    T get();

    void put(T value);
}
