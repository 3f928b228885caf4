package defaultpackage;

/** Computes a value once from its arguments (for example a stored id) and keeps it. */
public abstract class PreferenceTask<T> {

    public volatile T value;

    public abstract T execute(Object[] args);

    public T get(Object... args) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = execute(args);
                }
            }
        }
        return value;
    }
}
