package defaultpackage;

import android.graphics.Path;

/** A content that draws as a path. */
public interface PathContent extends Content {

    Path getPath();
}
