package defaultpackage;

/** An options event passed through the filters to the listeners. */
public class FilterEvent {
    public final String name;
    public final Object value;

    public FilterEvent(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
