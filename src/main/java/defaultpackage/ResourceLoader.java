package defaultpackage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Loads named resources. The base opens local files; subclasses decide which paths are absolute
 * and what resource a path becomes, or open their names some other way.
 */
public abstract class ResourceLoader {

    /** A raw resource of the app, or null when it can't be opened. */
    public static InputStream openRaw(int resId) {
        Context context = AppContextHolder.getContext();
        try {
            return context == null ? null : context.getResources().openRawResource(resId);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isAbsolutePath(String path) {
        return path != null && new File(path).isAbsolute();
    }

    public abstract Resource2 createResource(Context context, String path, ResourceFactoryContext resourceFactoryContext);

    /** The source for a name, or null when there is none. */
    public Object open(String name) throws IOException {
        File file = new File(name);
        return file.isFile() ? file : null;
    }

    public void close(Object source) throws IOException {
    }

    public long getLastModified(Object source) {
        return source instanceof File ? ((File) source).lastModified() : -1;
    }

    public Reader openReader(Object source, String encoding) throws IOException {
        InputStream in = new FileInputStream((File) source);
        return new InputStreamReader(in, encoding);
    }
}
