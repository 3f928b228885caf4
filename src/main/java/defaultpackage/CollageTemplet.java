/*
 * Holds a fixed set of rectangles and returns one by index, giving null for any index at or past
 * the count.
 */
package defaultpackage;

import android.graphics.RectF;

public class CollageTemplet {
    public RectF[] rects;
    public int count;

    public CollageTemplet(RectF... rects) {
        this.rects = rects;
        this.count = this.rects.length;
    }

    public int getCount() {
        return this.count;
    }

    public RectF getRect(int index) {
        return index < this.count ? this.rects[index] : null;
    }
}
