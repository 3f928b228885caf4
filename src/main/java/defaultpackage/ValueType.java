package defaultpackage;

public interface ValueType<T> {
}
