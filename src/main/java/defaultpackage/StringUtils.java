package defaultpackage;

import android.content.Context;

import java.io.File;

/** Paths of the app's own folders, made on first use. */
public class StringUtils {

    // A folder in the app's files (or external files when external is true); its path has no trailing separator.
    public static String createFolderPath(Context context, String name, boolean external) {
        File base = null;
        if (context != null) {
            base = external ? context.getExternalFilesDir(null) : context.getFilesDir();
        }
        return makeDir(base, name);
    }

    // A folder in the app's cache.
    public static String buildPath(Context context, String name) {
        return makeDir(context == null ? null : context.getCacheDir(), name);
    }

    public static String makeDir(File base, String name) {
        File dir = base == null ? new File(name) : new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
