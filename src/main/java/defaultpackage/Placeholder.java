package defaultpackage;

/**
 * Has no members.
 */
public final class Placeholder {
}
