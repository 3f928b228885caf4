package defaultpackage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** A named folder of the app, made if missing: in the app's external files, or on shared storage. */
public class DirUtils {

    public static String getDirPath(Context context, String name, boolean shared) {
        File root = shared ? Environment.getExternalStorageDirectory() : context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
