/*
 * Final class with no members. It declares nothing and cannot be subclassed.
 */
package defaultpackage;

public final class Util {
}
