package defaultpackage;

import android.text.TextUtils;

public class UrlUtils {

    /** Joins a root and a relative path with one slash; an absolute url is kept as it is. */
    public static String join(String root, String path) {
        if (path.startsWith("http://") || path.startsWith("https://") || TextUtils.isEmpty(root)) {
            return path;
        }
        if (root.endsWith("/") && path.startsWith("/")) {
            return root + path.substring(1);
        }
        if (root.endsWith("/") || path.startsWith("/")) {
            return root + path;
        }
        return root + "/" + path;
    }
}
