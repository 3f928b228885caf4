package defaultpackage;

import android.view.View;
import android.widget.ImageView;

public class GestureViewHolder {

    public interface LongPressListener {
        void onLongPress(View view, float x, float y);
    }

    public interface TapListener {
        void onTap(View view, float x, float y);
    }

    public static class Zoomer {
        public float[] scales = {1f, 2f, 4f};

        public float[] getScales() {
            return scales;
        }
    }

    public final ImageView view;
    public final Zoomer zoomer = new Zoomer();
    public float currentScale = 1f;
    public LongPressListener longPressListener;
    public TapListener tapListener;

    public GestureViewHolder(ImageView view) {
        this.view = view;
    }

    public float getCurrentScale() {
        return currentScale;
    }

    public Zoomer getZoomer() {
        return zoomer;
    }

    public void setScale(float scale, boolean animate) {
        currentScale = scale;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public ImageView getView() {
        return view;
    }

    public LongPressListener getLongPressListener() {
        return longPressListener;
    }

    public TapListener getTapListener() {
        return tapListener;
    }
}
