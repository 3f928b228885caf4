/*
 * A final class with no members: it holds no values and cannot be subclassed.
 */
package defaultpackage;

public final class Constants {
}
