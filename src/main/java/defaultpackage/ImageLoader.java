package defaultpackage;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Image loading on Glide, as ImageLoader3, with thumbnail loads of gallery pictures. */
public class ImageLoader extends ImageLoader3 {
    public boolean thumbnail;

    public ImageLoader(RequestManager requests) {
        super(requests);
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(Glide.with(view));
    }

    public static void load(Context context, String path, android.widget.ImageView view) {
        with(context).load(path).into(view);
    }

    public ImageLoader newRequest() {
        thumbnail = false;
        return this;
    }

    public ImageLoader asThumbnail() {
        thumbnail = true;
        return this;
    }

    @Override
    public ImageRequestBuilder<android.graphics.drawable.Drawable> load(Object model) {
        ImageRequestBuilder<android.graphics.drawable.Drawable> builder = super.load(model);
        return thumbnail ? builder.override(256, 256).centerCrop() : builder;
    }
}
