/*
 * Final class with no members, so it carries no state or behavior.
 */
package defaultpackage;

public final class EmptyMarker3 {
}
