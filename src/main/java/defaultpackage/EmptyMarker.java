/*
 * Final class with no members beyond the implicit public constructor.
 */
package defaultpackage;

public final class EmptyMarker {
}
