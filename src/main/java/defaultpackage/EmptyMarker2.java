/*
 * Declares an interface with no methods, so it serves only as a marker type.
 */
package defaultpackage;

public interface EmptyMarker2 {
}
