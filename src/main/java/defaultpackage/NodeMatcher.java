package defaultpackage;

/** Something that tests document nodes. */
public interface NodeMatcher {
}
