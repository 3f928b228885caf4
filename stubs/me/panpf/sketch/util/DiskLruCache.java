// Stand-in for Sketch's me.panpf.sketch.util.DiskLruCache: only the failures its editors report.
package me.panpf.sketch.util;

public final class DiskLruCache {
    public static class EditorChangedException extends Exception {
        public EditorChangedException(String message) {
            super(message);
        }
    }

    public static class ClosedException extends Exception {
        public ClosedException(String message) {
            super(message);
        }
    }

    public static class FileNotExistException extends Exception {
        public FileNotExistException(String message) {
            super(message);
        }
    }
}
