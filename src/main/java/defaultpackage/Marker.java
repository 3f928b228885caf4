/*
 * Empty interface with no members or supertypes.
 */
package defaultpackage;

public interface Marker {
}
