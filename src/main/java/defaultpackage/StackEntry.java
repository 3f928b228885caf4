package defaultpackage;

/** One entry of an ObjectStack. */
public class StackEntry {
}
