package defaultpackage;

import java.io.File;

/** Whether a picture path is a file on this device. */
public class ImageCache {

    public static class Entry {
        public final String path;
        public final boolean exists;

        public Entry(String path, boolean exists) {
            this.path = path;
            this.exists = exists;
        }
    }

    public static Entry getCacheEntry(String path) {
        return path == null ? null : new Entry(path, new File(path).exists());
    }

    public static boolean isLocal(boolean exists) {
        return exists;
    }
}
