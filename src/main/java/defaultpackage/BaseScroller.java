package defaultpackage;

/** Scrolls a zoomed image after a fling, on whichever scroller the platform has (PhotoView's ScrollerProxy). */
public abstract class BaseScroller {

    public abstract boolean computeScrollOffset();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY,
            int maxY, int overScrollX, int overScrollY);

    public abstract void forceFinished(boolean finished);

    public abstract boolean isFinished();

    public abstract int getCurrX();

    public abstract int getCurrY();
}
