package defaultpackage;

/** The context a template value is made in. */
public interface FormatContext {
}
