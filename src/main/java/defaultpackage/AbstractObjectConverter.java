package defaultpackage;

/** Turns objects that come from Python into values for templates, for the objects it accepts. */
public abstract class AbstractObjectConverter {

    public abstract FormatValue toPyObject(Object o);

    public abstract boolean accepts(Object value);
}
