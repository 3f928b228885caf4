package defaultpackage;

public interface ValueHolder<T> {
}
