package defaultpackage;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide's RequestOptions with the app's names: a cache strategy, a transform to start from, and a copy. */
public class RequestOptions extends com.bumptech.glide.request.RequestOptions {

    public static RequestOptions withTransform(Transformation<Bitmap> transformation) {
        RequestOptions options = new RequestOptions();
        options.transform(transformation);
        return options;
    }

    public RequestOptions cacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }

    @Override
    public RequestOptions placeholder(int resourceId) {
        super.placeholder(resourceId);
        return this;
    }

    /** A copy to change without touching these options. */
    public RequestOptions derive() {
        return (RequestOptions) clone();
    }
}
