package defaultpackage;

/** What a converter wraps values for (a template session). */
public interface ConverterContext {
}
