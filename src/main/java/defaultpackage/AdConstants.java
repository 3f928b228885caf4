/*
 * Final class with no members, constants or state.
 */
package defaultpackage;

public final class AdConstants {
}
