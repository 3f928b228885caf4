/*
 * Empty interface with no members; implementing it only tags a type.
 */
package defaultpackage;

public interface Marker3 {
}
