package defaultpackage;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.landelor.camera.image.model.ThumbnailBean;

/** Starts loading a gallery thumbnail into Glide's cache, so the tile finds it the next time. */
public class ThumbnailLoader {

    public static String getPath(ThumbnailBean bean) {
        return bean == null ? null : bean.getPath();
    }

    public static void loadThumbnail(String path) {
        Context context = AppContextHolder.getContext();
        if (context != null && path != null) {
            Glide.with(context).asBitmap().load(path).preload();
        }
    }
}
