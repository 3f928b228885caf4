package defaultpackage;

/** An error message part that is only written out when the message is shown. */
public abstract class DeferredDescription {

    public final Object target;
    public String cached;

    public DeferredDescription(Object target) {
        this.target = target;
    }

    public abstract String describe(Object item);

    @Override
    public String toString() {
        if (cached == null) {
            cached = describe(target);
        }
        return cached;
    }
}
