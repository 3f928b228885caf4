package defaultpackage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Where saved pictures go, and the checks and copying around saving them. */
public class StorageUtil {
    public static final long MIN_FREE_BYTES = 10L * 1024 * 1024;
    public static final String SAVE_PATH = getSaveDirectory() + File.separator;

    public static String getSaveDirectory() {
        return AppDirectories.getInstance().getImageDir();
    }

    public static boolean isStorageFull() {
        return new File(getSaveDirectory()).getUsableSpace() < MIN_FREE_BYTES;
    }

    public static boolean hasWritePermission() {
        Context context = AppContextHolder.getContext();
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void copyFile(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
