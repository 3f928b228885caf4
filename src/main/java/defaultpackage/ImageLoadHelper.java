package defaultpackage;

import android.content.Context;
import android.widget.ImageView;

/** Loads a picture (url, path or resource id) into an ImageView with a placeholder. */
public class ImageLoadHelper {

    public static void load(Context context, String url, int placeholder, ImageView view) {
        ImageLoader2.load(context, url, placeholder, view);
    }

    public static void loadImage(Context context, Object source, int placeholder, ImageView view) {
        ImageRequestBuilder<?> builder = ImageLoader3.with(context).load(source);
        if (placeholder > 0) {
            builder.placeholder(placeholder);
        }
        builder.into(view);
    }
}
