package defaultpackage;

import java.io.File;

/** Whether a gallery file can still be shown: it exists and is not empty. */
public class MediaFileUtils {
    public static boolean isValid(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }
}
