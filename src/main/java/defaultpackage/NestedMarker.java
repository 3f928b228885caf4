/*
 * An empty interface that only extends BaseMarker.
 */
package defaultpackage;

public interface NestedMarker extends BaseMarker {}
