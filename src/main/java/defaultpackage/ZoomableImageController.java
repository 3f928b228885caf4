package defaultpackage;

import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

/** Zooms the image of an ImageView: its scales, what it shows and who hears taps (PhotoView's attacher). */
public interface ZoomableImageController {

    interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    float getScale();

    float getMinimumScale();

    float getMediumScale();

    float getMaximumScale();

    void setScale(float scale, float focalX, float focalY, boolean animate);

    ImageView getImageView();

    RectF getDisplayRect();

    OnPhotoTapListener getOnPhotoTapListener();

    OnViewTapListener getOnViewTapListener();
}
