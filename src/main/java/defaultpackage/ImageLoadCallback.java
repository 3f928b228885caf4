/*
 * Declares no members of its own and inherits everything from ItemListener.
 */
package defaultpackage;

public interface ImageLoadCallback extends ItemListener {
}
