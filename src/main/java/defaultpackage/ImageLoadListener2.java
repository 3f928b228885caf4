package defaultpackage;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

public abstract class ImageLoadListener2 {

    public void onRecycle() {
    }

    public void onDraw(Canvas canvas) {
    }

    public void onLayout(int l, int t, int r, int b) {
    }

    public void onLayoutChanged(boolean isChanged, int l, int t, int r, int b) {
    }

    public boolean onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        return false;
    }

    public boolean onDrawableLoaded(Drawable drawable, ImageFrom imageFrom, LoadedImageInfo request2) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public boolean onResult(LoadResult request2) {
        return false;
    }

    public boolean onCancel(CancelCause cause) {
        return false;
    }

    public boolean onDrawableChanged(String url, Drawable oldDrawable, Drawable newDrawable) {
        return false;
    }

    public boolean onError(ErrorCause cause) {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isAnimating() {
        return false;
    }
}
