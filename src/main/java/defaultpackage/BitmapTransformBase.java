package defaultpackage;

import android.graphics.Bitmap;

/** A bitmap transformation that is also its own cache key (Glide's BitmapTransformation). */
public abstract class BitmapTransformBase implements CacheKey {

    public abstract Bitmap transform(CacheKey cacheKey, Bitmap toTransform, int outWidth, int outHeight);
}
