package defaultpackage;

import android.graphics.Rect;

public class RectUtils {

    /** True when the intersection covers more than {@code ratio} of the smaller rect. */
    public static boolean isOverlapped(Rect a, Rect b, float ratio) {
        Rect inter = new Rect();
        if (!inter.setIntersect(a, b)) {
            return false;
        }
        long interArea = (long) inter.width() * inter.height();
        long minArea = Math.min((long) a.width() * a.height(), (long) b.width() * b.height());
        return minArea > 0 && interArea > ratio * minArea;
    }
}
