package defaultpackage;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Entry to image loading: with(...) picks the Glide request manager, load(...) starts a request. */
public class ImageLoader3 {
    public final RequestManager requests;

    public ImageLoader3(RequestManager requests) {
        this.requests = requests;
    }

    public static ImageLoader3 with(Context context) {
        return new ImageLoader3(Glide.with(context));
    }

    public static ImageLoader3 with(View view) {
        return new ImageLoader3(Glide.with(view));
    }

    public static ImageLoader3 with(Object host) {
        if (host instanceof Context) {
            return with((Context) host);
        }
        if (host instanceof View) {
            return with((View) host);
        }
        if (host instanceof Fragment) {
            return with(((Fragment) host).getActivity());
        }
        if (host instanceof android.support.v4.app.Fragment) {
            return with(((android.support.v4.app.Fragment) host).getActivity());
        }
        throw new IllegalArgumentException("no context in " + host);
    }

    public ImageRequestBuilder<Drawable> load(Object model) {
        return new ImageRequestBuilder<>(requests, model);
    }

    public ImageRequestBuilder<Drawable> loadPath(String path) {
        return load(path);
    }

    public ImageRequestBuilder<Drawable> loadBitmap(Bitmap bitmap) {
        return load(bitmap);
    }
}
