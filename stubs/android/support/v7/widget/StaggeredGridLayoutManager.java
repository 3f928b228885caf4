// Stand-in for the support library's StaggeredGridLayoutManager: items laid in rows across the span count.
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RowLayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    private final int mSpanCount;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mSpanCount = spanCount;
        mOrientation = orientation;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    @Override
    int getSpanCountInternal() {
        return mSpanCount;
    }
}
