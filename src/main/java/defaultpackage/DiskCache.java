package defaultpackage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.ReentrantLock;

import me.panpf.sketch.util.DiskLruCache;

public interface DiskCache {
    Value get(String key);

    Editor edit(String key);

    ReentrantLock getLock(String key);

    boolean isClosed();

    boolean remove(String key);

    boolean isFull();

    default boolean exist(String key) {
        return get(key) != null;
    }

    interface Value {
        InputStream newInputStream() throws IOException;
        File getFile();
        boolean delete();
    }

    interface Editor {
        OutputStream newOutputStream() throws IOException;
        void commit() throws IOException, DiskLruCache.EditorChangedException, DiskLruCache.ClosedException, DiskLruCache.FileNotExistException;
        void abort();
    }
}
