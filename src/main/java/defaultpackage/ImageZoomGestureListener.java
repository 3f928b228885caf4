package defaultpackage;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ImageZoomGestureListener implements GestureDetector.OnDoubleTapListener {

    public ZoomableImageController zoomView;

    public ImageZoomGestureListener(ZoomableImageController zoomView) {
        setImageZoomView(zoomView);
    }

    public void setImageZoomView(ZoomableImageController zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (zoomView == null) {
            return false;
        }

        try {
            float scale = zoomView.getScale();
            float x = e.getX();
            float y = e.getY();
            if (scale < zoomView.getMediumScale()) {
                zoomView.setScale(zoomView.getMediumScale(), x, y, true);
            } else if (scale >= zoomView.getMediumScale() && scale < zoomView.getMaximumScale()) {
                zoomView.setScale(zoomView.getMaximumScale(), x, y, true);
            } else {
                zoomView.setScale(zoomView.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
            //NO OP
        }

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (zoomView == null) {
            return false;
        }

        ImageView imageView = zoomView.getImageView();
        if (zoomView.getOnPhotoTapListener() != null) {
            RectF displayRect = zoomView.getDisplayRect();
            if (null != displayRect) {
                float x = e.getX(), y = e.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();
                    zoomView.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    return true;
                }
            }
        }
        if (zoomView.getOnViewTapListener() != null) {
            zoomView.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        }
        return false;
    }
}
