// Stand-in for the support library's PagerSnapHelper: snaps the item nearest the centre to the centre, one page per fling.
package android.support.v7.widget;

import android.view.View;

public class PagerSnapHelper extends SnapHelper {

    private static int center(View view, boolean vertical) {
        return vertical ? (view.getTop() + view.getBottom()) / 2 : (view.getLeft() + view.getRight()) / 2;
    }

    private static int parentCenter(RecyclerView.LayoutManager layoutManager, boolean vertical) {
        return vertical ? layoutManager.getPaddingTop() + (layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom()) / 2
                : layoutManager.getPaddingLeft() + (layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight()) / 2;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = center(targetView, false) - parentCenter(layoutManager, false);
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = center(targetView, true) - parentCenter(layoutManager, true);
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        boolean vertical = layoutManager.canScrollVertically();
        int center = parentCenter(layoutManager, vertical);
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(center(child, vertical) - center);
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        boolean vertical = layoutManager.canScrollVertically();
        int position = layoutManager.getPosition(snapView);
        boolean forward = vertical ? velocityY > 0 : velocityX > 0;
        boolean before = center(snapView, vertical) < parentCenter(layoutManager, vertical);
        int target = forward ? (before ? position + 1 : position) : (before ? position : position - 1);
        return Math.max(0, Math.min(target, layoutManager.getItemCount() - 1));
    }
}
