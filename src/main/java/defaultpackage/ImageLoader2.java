package defaultpackage;

import android.content.Context;
import android.widget.ImageView;

/** One-call image loads into an ImageView, with an optional placeholder. */
public class ImageLoader2 {

    public static void load(String url, ImageView view) {
        ImageLoader3.with(view).load(url).into(view);
    }

    public static void loadImage(String url, ImageView view) {
        load(url, view);
    }

    public static void load(String url, int placeholder, ImageView view) {
        ImageRequestBuilder<?> builder = ImageLoader3.with(view).load(url);
        if (placeholder > 0) {
            builder.placeholder(placeholder);
        }
        builder.into(view);
    }

    public static void load(Context context, String url, int placeholder, ImageView view) {
        ImageRequestBuilder<?> builder = ImageLoader3.with(context).load(url);
        if (placeholder > 0) {
            builder.placeholder(placeholder);
        }
        builder.into(view);
    }
}
