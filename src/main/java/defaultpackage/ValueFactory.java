package defaultpackage;

/** Makes the template value that stands for an object. */
public interface ValueFactory {

    DetectedItem create(Object originalValue, ValueContext context);
}
