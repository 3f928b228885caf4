package defaultpackage;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation for one filter. The filter itself runs in libfaca (here its stand-in,
 * FacaFilter), which callers load (LottieLoader2) before they get here: it filters the picture
 * with the filter's unpacked file.
 */
public class FilterTransformation extends BitmapTransformation {
    public final FilterCallback filter;

    public FilterTransformation(FilterCallback filter) {
        this.filter = filter;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return FacaFilter.apply(toTransform, filter.getFilePath());
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("filter-" + filter.getId()).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilterTransformation && ((FilterTransformation) o).filter.getId() == filter.getId();
    }

    @Override
    public int hashCode() {
        return filter.getId();
    }
}
