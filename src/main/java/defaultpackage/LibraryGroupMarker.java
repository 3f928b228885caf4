/*
 * Empty marker interface whose use RestrictTo limits to the same library group.
 */
package defaultpackage;

import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LibraryGroupMarker {
}
