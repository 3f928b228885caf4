package defaultpackage;

/** Converts the objects nested inside a converted value. */
public interface NestedConverter {
}
