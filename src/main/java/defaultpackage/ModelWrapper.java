package defaultpackage;

/** Wraps a template collection's model for the templates. */
public interface ModelWrapper {
}
