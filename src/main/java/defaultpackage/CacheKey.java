package defaultpackage;

import com.bumptech.glide.load.Key;

/** A key of Glide's caches; Glide's Key. */
public interface CacheKey extends Key {
}
