/*
 * Center-crops a bitmap to the requested size by delegating to BitmapCrops, and identifies itself
 * to caches by one fixed string. All instances are equal and hash alike, and the disk cache key
 * gets that string's UTF-8 bytes.
 */
package defaultpackage;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.security.MessageDigest;

public class CenterCropTransformation extends BitmapTransformBase {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop"
            .getBytes(CharsetHolder.UTF_8);

    public CenterCropTransformation() {
    }

    @Override
    public Bitmap transform(@NonNull CacheKey cacheKey, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapCrops.centerCrop(cacheKey, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        // Hashes the same string that ID_BYTES encodes, so equal instances agree with the disk
        // key.
        return "com.bumptech.glide.load.resource.bitmap.CenterCrop".hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
