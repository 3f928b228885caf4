/*
 * Anything that can return a Cursor for a given Uri.
 */
package defaultpackage;

import android.database.Cursor;
import android.net.Uri;

public interface UriQueryable {
    Cursor query(Uri uri);
}
