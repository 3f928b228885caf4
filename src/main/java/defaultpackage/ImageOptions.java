package defaultpackage;

import com.bumptech.glide.request.RequestOptions;

/** Request options that run the given filter over the loaded picture. */
public class ImageOptions extends RequestOptions {
    public ImageOptions(FilterCallback filter) {
        transform(new FilterTransformation(filter));
    }
}
