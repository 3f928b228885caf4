/*
 * An empty interface; types mark themselves by implementing it.
 */
package defaultpackage;

public interface Marker4 {}
