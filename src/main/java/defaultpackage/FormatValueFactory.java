package defaultpackage;

/** Makes a template value of a resource in a given context. */
public interface FormatValueFactory {
    FormatValue create(Object resource, FormatContext context);
}
