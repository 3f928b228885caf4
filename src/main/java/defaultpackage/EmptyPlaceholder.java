/*
 * Final class with no members, holding no state or behavior.
 */
package defaultpackage;

public final class EmptyPlaceholder {
}
