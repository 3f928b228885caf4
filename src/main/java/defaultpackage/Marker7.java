/*
 * Declares an empty marker interface with no methods or constants.
 */
package defaultpackage;

public interface Marker7 {}
