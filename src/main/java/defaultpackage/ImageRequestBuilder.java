package defaultpackage;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import android.graphics.Bitmap;

/** One image request: its model and options, sent to Glide by into(...). */
public class ImageRequestBuilder<T> {
    public final RequestManager requests;
    public final Object model;
    public RequestOptions options = new RequestOptions();
    public boolean bitmap;
    public ImageLoadListener<T> listener;

    public ImageRequestBuilder(RequestManager requests, Object model) {
        this.requests = requests;
        this.model = model;
    }

    public ImageRequestBuilder<T> apply(RequestOptions other) {
        options = options.apply(other);
        return this;
    }

    public ImageRequestBuilder<T> placeholder(int resId) {
        options = options.placeholder(resId);
        return this;
    }

    public ImageRequestBuilder<T> placeholder(android.graphics.drawable.Drawable drawable) {
        options = options.placeholder(drawable);
        return this;
    }

    public ImageRequestBuilder<T> cacheStrategy(DiskCacheStrategy strategy) {
        options = options.diskCacheStrategy(strategy);
        return this;
    }

    public ImageRequestBuilder<T> dontAnimate() {
        options = options.dontAnimate();
        return this;
    }

    public ImageRequestBuilder<T> override(int width, int height) {
        options = options.override(width, height);
        return this;
    }

    public ImageRequestBuilder<T> disk() {
        options = options.diskCacheStrategy(DiskCacheStrategy.ALL);
        return this;
    }

    public ImageRequestBuilder<T> centerCrop() {
        options = options.centerCrop();
        return this;
    }

    public ImageRequestBuilder<T> transform(Transformation<Bitmap> transformation) {
        options = options.transform(transformation);
        return this;
    }

    public ImageRequestBuilder<T> asBitmap() {
        bitmap = true;
        return this;
    }

    public ImageRequestBuilder<T> listener(ImageLoadListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public ImageRequestBuilder<T> applyDefaultOptions() {
        options = options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        return this;
    }

    public ImageRequestBuilder<T> build() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public RequestBuilder<T> request() {
        RequestBuilder<?> builder = bitmap ? requests.asBitmap().load(model) : requests.load(model);
        RequestBuilder<T> request = (RequestBuilder<T>) builder.apply(options);
        if (listener != null) {
            final ImageLoadListener<T> l = listener;
            request = request.listener(new RequestListener<T>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                    return l.onLoadFailed(e, model, new ImageTarget<>(target), isFirstResource);
                }

                @Override
                public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource,
                                               boolean isFirstResource) {
                    return l.onResourceReady(resource, model, new ImageTarget<>(target), dataSource, isFirstResource);
                }
            });
        }
        return request;
    }

    public void into(ImageView view) {
        request().into(view);
    }

    public <Y extends Target<T>> Y into(Y target) {
        return request().into(target);
    }
}
