package defaultpackage;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** Bitmap crops for the transformations; Glide's TransformationUtils does the work. */
public class BitmapCrops {

    public static Bitmap centerCrop(CacheKey cacheKey, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(new BitmapPoolAdapter(), toTransform, outWidth, outHeight);
    }
}
