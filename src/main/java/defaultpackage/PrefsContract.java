/*
 * Declares an interface that adds nothing to RefreshHeader.
 */
package defaultpackage;

public interface PrefsContract extends RefreshHeader {
}
