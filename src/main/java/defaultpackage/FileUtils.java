package defaultpackage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The app's folders (photos, effects, cache, DCIM) and small file helpers. */
public class FileUtils {
    public static final String DCIM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    public static final String dcimPath = DCIM_PATH;
    public static final String directory = baseDir().getAbsolutePath();
    public static final String photoDir = dir("photo");
    public static final String tempPhotoDir = dir("temp_photo");
    public static final String cacheDir = dir("cache");
    public static final String effectDir = dir("effect");
    public static final String EFFECT_DIR = effectDir;
    public static final String folderPath = effectDir;

    public static File baseDir() {
        Context context = AppContextHolder.getContext();
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"), "camera");
        base.mkdirs();
        return base;
    }

    public static String dir(String name) {
        File dir = new File(baseDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getDirectory(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getSaveDir() {
        File dir = new File(DCIM_PATH, "Camera");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The cache file for an url: the url's hash with the given extension. */
    public static String getPath(String url, String ext) {
        return cacheDir + File.separator + Integer.toHexString(String.valueOf(url).hashCode()) + ext;
    }

    /** A new file to save into; type 4 is a GIF, others a JPEG; temp files go to the cache. */
    public static File createOutputFile(Context context, int type, boolean temp) {
        String dir = temp ? cacheDir : getSaveDir();
        String ext = type == 4 ? ".gif" : ".jpg";
        return new File(dir, System.currentTimeMillis() + ext);
    }

    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int i = path.lastIndexOf(File.separatorChar);
        return i >= 0 ? path.substring(i + 1) : path;
    }

    public static String getParentPath(String path) {
        if (path == null) {
            return null;
        }
        int i = path.lastIndexOf(File.separatorChar);
        return i > 0 ? path.substring(0, i) : null;
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static void deleteDirContents(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteDirContents(f.getAbsolutePath());
            }
            f.delete();
        }
    }

    public static void copy(File src, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
