/*
 * Identifies an image by a URL or a string plus request headers and acts as a cache key. The
 * percent-encoded string, the parsed URL, the hash and the key bytes are each computed on first
 * use and kept in fields. Equality and hashing use the raw key and the headers, while the
 * disk-cache digest uses the raw key alone.
 */
package defaultpackage;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

public class ImageUrl implements CacheKey {
    /**
     * Holds the request headers given to the constructor; they take part in equals and hashCode.
     */
    public final RequestHeaders cachedUrl;
    @Nullable
    public final URL url;
    @Nullable
    public final String stringUrl;
    @Nullable
    public volatile byte[] cachedBytes;
    @Nullable
    public String safeStringUrl;
    @Nullable
    public URL safeURL;
    public int hash;

    public ImageUrl(URL url) {
        this(url, RequestHeaders.DEFAULT);
    }

    public ImageUrl(String stringUrl) {
        this(stringUrl, RequestHeaders.DEFAULT);
    }

    /**
     * Exactly one of url and stringUrl is set; the other stays null.
     */
    public ImageUrl(URL url, RequestHeaders headers) {
        this.stringUrl = null;
        Checks.checkNotNull(url);

        this.url = url;
        Checks.checkNotNull(headers);
        this.cachedUrl = headers;
    }

    public ImageUrl(String stringUrl, RequestHeaders headers) {
        this.url = null;
        Checks.checkNotNull(stringUrl);
        this.stringUrl = stringUrl;
        Checks.checkNotNull(headers);
        this.cachedUrl = headers;
    }

    public Map<String, String> getHeaders() {
        return cachedUrl.getHeaders();
    }

    public URL toURL() throws MalformedURLException {
        return getSafeURL();
    }

    public final URL getSafeURL() throws MalformedURLException {
        if (safeURL == null) {
            safeURL = new URL(getStringUrl());
        }

        return safeURL;
    }

    public final String getStringUrl() {
        // An empty cached value means it has not been computed yet; the raw string is used unless
        // it is empty, in which case url is used.
        if (TextUtils.isEmpty(safeStringUrl)) {
            String unsafeStringUrl = stringUrl;
            if (TextUtils.isEmpty(stringUrl)) {
                Checks.checkNotNull(url);
                unsafeStringUrl = url.toString();
            }

            // Uri.encode escapes everything except letters, digits and the listed characters, so
            // '%' and URL delimiters pass through and an address that is already escaped is not
            // escaped twice.
            safeStringUrl = Uri.encode(unsafeStringUrl, "@#&=*+-_.,:!?()/~'%;$");
        }

        return safeStringUrl;
    }

    public String toStringUrl() {
        return getStringUrl();
    }

    public String getCacheKey() {
        // The key is the unencoded address, so two objects whose strings differ only in escaping
        // get different keys.
        String cacheKey = stringUrl;
        if (cacheKey == null) {
            Checks.checkNotNull(url);
            cacheKey = url.toString();
        }
        return cacheKey;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageUrl) {
            ImageUrl other = (ImageUrl) o;
            return getCacheKey().equals(other.getCacheKey()) && cachedUrl.equals(other.cachedUrl);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Zero marks a hash that is not yet computed; a key whose hash is zero is simply
        // recomputed on each call.
        if (hash == 0) {
            hash = getCacheKey().hashCode();
            hash = 31 * hash + cachedUrl.hashCode();
        }

        return hash;
    }

    @Override
    public String toString() {
        return getCacheKey();
    }

    public final byte[] getCacheKeyBytes() {
        if (cachedBytes == null) {
            cachedBytes = getCacheKey().getBytes(CacheKey.CHARSET);
        }

        return cachedBytes;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Headers are not fed to the digest, so addresses with different headers map to the same
        // disk entry.
        messageDigest.update(getCacheKeyBytes());
    }
}
