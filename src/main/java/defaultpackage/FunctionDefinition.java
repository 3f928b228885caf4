package defaultpackage;

/** A function an image view can be given. */
public interface FunctionDefinition {
}
