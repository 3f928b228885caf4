package defaultpackage;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;

/** A template file reached through a URL; opened lazily, closed by the loader. */
public class UrlResource {

    public final URL url;
    public final boolean useCaches;
    public URLConnection connection;
    public InputStream inputStream;

    public UrlResource(URL url, boolean useCaches) throws IOException {
        this.url = url;
        this.useCaches = useCaches;
        this.connection = url.openConnection();
        this.connection.setUseCaches(useCaches);
    }

    /** Last change time in ms, or -1 when the source does not tell. */
    public long lastModified() {
        if (connection instanceof JarURLConnection) {
            try {
                URL jar = ((JarURLConnection) connection).getJarFileURL();
                if ("file".equals(jar.getProtocol())) {
                    return new java.io.File(jar.getFile()).lastModified();
                }
            } catch (Exception e) {
                return -1;
            }
            return -1;
        }
        long time = connection.getLastModified();
        if (time == -1 && "file".equals(url.getProtocol())) {
            return new java.io.File(url.getFile()).lastModified();
        }
        return time;
    }

    public InputStream getInputStream() throws IOException {
        if (inputStream != null) {
            inputStream.close();
            connection = url.openConnection();
            connection.setUseCaches(useCaches);
        }
        inputStream = connection.getInputStream();
        return inputStream;
    }

    public void close() throws IOException {
        if (inputStream != null) {
            inputStream.close();
            inputStream = null;
        }
        connection = null;
    }
}
