package defaultpackage;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;

/** Takes a drawable out of the wrappers around it. */
public class DrawableUtil {

    public static Drawable wrap(Drawable drawable) {
        Drawable d = drawable;
        while (true) {
            if (d instanceof DrawableWrapper && ((DrawableWrapper) d).getDrawable() != null) {
                d = ((DrawableWrapper) d).getDrawable();
            } else if (d instanceof LayerDrawable && ((LayerDrawable) d).getNumberOfLayers() > 0) {
                LayerDrawable layers = (LayerDrawable) d;
                d = layers.getDrawable(layers.getNumberOfLayers() - 1);
            } else {
                return d;
            }
        }
    }
}
