/*
 * Empty interface with no methods, usable only as a type marker.
 */
package defaultpackage;

public interface Marker2 {

}
