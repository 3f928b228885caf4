package defaultpackage;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Video cache: a video already saved in the cache folder (named by the MD5 of its url) is played
 * from the file; any other is played from its url.
 */
public class ProxyCacheServer {

    public final File cacheDirectory;

    public ProxyCacheServer(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    public String getProxyUrl(String url) {
        File cached = getCacheFile(url);
        return cached.exists() && cached.length() > 0 ? cached.getAbsolutePath() : url;
    }

    public File getCacheFile(String url) {
        return new File(cacheDirectory, md5(url));
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(text.hashCode());
        }
    }

    public static class Builder {
        public File cacheDirectory;

        public Builder(Context context) {
            cacheDirectory = new File(context.getCacheDir(), "video-cache");
        }

        public Builder setCacheDirectory(File cacheDirectory) {
            this.cacheDirectory = cacheDirectory;
            return this;
        }

        public ProxyCacheServer build() {
            cacheDirectory.mkdirs();
            return new ProxyCacheServer(cacheDirectory);
        }
    }
}
