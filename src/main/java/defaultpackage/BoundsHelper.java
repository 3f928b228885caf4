/*
 * Gives a view's rectangle in window coordinates, from its location in the window plus its size.
 */
package defaultpackage;

import android.graphics.RectF;
import android.view.View;

public class BoundsHelper {

    public static RectF getBounds(View view) {
        return getViewRect(view);
    }

    public static RectF getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        // A 100x50 view at (10,20) yields the rectangle (10,20,110,70).
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        return new RectF(left, top, right, bottom);
    }
}
