package defaultpackage;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The image loader: requests through ImageLoader3, and Glide's shared instance for its caches. */
public class ImageEngine extends ImageLoader3 {

    public ImageEngine(RequestManager requests) {
        super(requests);
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }
}
