package defaultpackage;

import android.graphics.drawable.Drawable;

import me.panpf.sketch.request.ImageFrom;

public interface DrawableCallback extends LoadListener {
    void onDrawableLoaded(Drawable drawable, ImageFrom imageFrom, ImageDetails advice);

    @Override
    void onDrawableCleared();
}
