package defaultpackage;

import com.bumptech.glide.load.Key;

/** The key of the source data that a cached resource was made from (Glide's Key). */
public interface SourceKey extends Key {
}
