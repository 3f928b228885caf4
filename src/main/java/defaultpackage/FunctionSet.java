package defaultpackage;

/** The functions an image view holds. */
public interface FunctionSet<FUNC extends FunctionDefinition> {
}
