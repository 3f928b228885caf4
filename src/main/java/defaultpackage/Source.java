package defaultpackage;

/** The source that a resource is read from. */
public class Source<T> {
    public final T source;

    public Source(T source) {
        this.source = source;
    }

    public T getSource() {
        return source;
    }
}
