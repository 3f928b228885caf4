package defaultpackage;

/**
 * Has no members.
 */
public class Placeholder {
}
