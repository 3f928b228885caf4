/*
 * Empty interface with no members; implementing it adds no methods or behaviour.
 */
package defaultpackage;

public interface Marker5 {
}
