package defaultpackage;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The disk cache strategy the app's image requests use; Glide's own. */
public class CacheStrategy {

    public static final DiskCacheStrategy defaultStrategy = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy DEFAULT = defaultStrategy;
}
