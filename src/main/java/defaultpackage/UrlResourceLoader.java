package defaultpackage;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * Base resource loader that loads resources from URLs. Subclasses resolve
 * resource names to URLs.
 */
public abstract class UrlResourceLoader extends ResourceLoader {

    /**
     * Converts backslashes to forward slashes and appends a trailing slash
     * to a non-empty path that lacks one.
     */
    public static String addTrailingSlash(String path)
    {
      path = path.replace('\\', '/');
      if (path.length() > 0 && !path.endsWith("/"))
      {
        StringBuffer sb = new StringBuffer();
        sb.append(path).append("/");
        path = sb.toString();
      }
      return path;
    }

    @Override
    public void close(Object flowObj) throws IOException
    {
      ((UrlResource)flowObj).close();
    }


    @Override
    public Object open(String str) throws IOException
    {
      URL url = resolveUrl(str);
      return url == null ? null : new UrlResource(url, getEnabled());
    }

    /**
     * Returns the flag passed to each opened resource.
     * @return the flag, may be <code>null</code>.
     */
    public Boolean getEnabled()
    {
        return enabled;
    }


    public Boolean enabled;

    /**
     * Resolves a URL based on the specified string.
     * @param str the resource name.
     * @return the URL, or <code>null</code> if it cannot be resolved.
     */
    public abstract URL resolveUrl(String str);

    @Override
    public long getLastModified(Object flowObj)
    {
        return ((UrlResource)flowObj).lastModified();
    }


    @Override
    public Reader openReader(Object flowObj, String encoding)
            throws IOException
    {
        return new InputStreamReader(((UrlResource)flowObj).getInputStream(), encoding);
    }


}
