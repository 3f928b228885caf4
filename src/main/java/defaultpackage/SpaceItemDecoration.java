package defaultpackage;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/** Even spacing in a grid: space between columns and rows, and half of it at the outer edges. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;
    public final StaggeredGridLayoutManager layoutManager;

    public SpaceItemDecoration(int space, StaggeredGridLayoutManager layoutManager) {
        this.space = space;
        this.layoutManager = layoutManager;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = Math.max(1, layoutManager.getSpanCount());
        int position = parent.getChildAdapterPosition(view);
        int half = space / 2;
        outRect.left = half;
        outRect.right = half;
        outRect.bottom = space;
        outRect.top = position >= 0 && position < spanCount ? space : 0;
    }
}
