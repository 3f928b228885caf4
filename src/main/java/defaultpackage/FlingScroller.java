/*
 * Adapts Android's OverScroller to the BaseScroller interface, forwarding position, fling, finish
 * and offset calls straight to it.
 */
package defaultpackage;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

/**
 * OverScroller requires API level 9.
 */
@TargetApi(9)
public class FlingScroller extends BaseScroller {
    public final OverScroller scroller;
    /**
     * Public, and only cleared here. When it is set, the next computeScrollOffset advances the
     * scroller once and discards that result before the returned call, then the flag resets.
     */
    public boolean needsInitialCompute = false;

    public FlingScroller(Context context) {
        scroller = new OverScroller(context);
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public boolean computeScrollOffset() {
        if (needsInitialCompute) {
            scroller.computeScrollOffset();
            needsInitialCompute = false;
        }
        return scroller.computeScrollOffset();
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public void fling(
            int startX,
            int startY,
            int velocityX,
            int velocityY,
            int minX,
            int maxX,
            int minY,
            int maxY,
            int overScrollX,
            int overScrollY) {
        scroller.fling(
                startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overScrollX, overScrollY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }
}
