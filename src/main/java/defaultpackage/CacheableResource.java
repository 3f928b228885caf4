/*
 * Empty interface that only extends Marker2 and adds no members.
 */
package defaultpackage;

public interface CacheableResource extends Marker2 {
}
