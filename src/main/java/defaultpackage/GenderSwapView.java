/*
 * Empty interface with no members, usable only as a type.
 */
package defaultpackage;

public interface GenderSwapView {
}
