package defaultpackage;

/** Turns an object into its message text only when the text is first needed, then keeps it. */
public abstract class ObjectFormatter {

    public final Object object;
    public String text;

    public ObjectFormatter(Object object) {
        this.object = object;
    }

    public abstract String format(Object object);

    @Override
    public synchronized String toString() {
        if (text == null) {
            text = format(object);
        }
        return text;
    }
}
