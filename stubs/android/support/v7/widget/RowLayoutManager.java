// Stand-in for the support library's LinearLayoutManager layout pass: fills the visible rows of items from an anchor, in either orientation.
package android.support.v7.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class RowLayoutManager extends RecyclerView.LayoutManager {
    private static final int ALIGN_END = Integer.MIN_VALUE;
    int mOrientation = RecyclerView.VERTICAL;
    int mAnchorPosition;
    int mAnchorOffset;
    int mPendingPosition = RecyclerView.NO_POSITION;
    int mPendingOffset;

    private static class Row {
        int first;
        int last;
        int start;
        int size;
        final List<RecyclerView.ViewHolder> holders = new ArrayList<>();
    }

    int getSpanCountInternal() {
        return 1;
    }

    int getSpanSizeInternal(int position) {
        return 1;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return mOrientation == RecyclerView.VERTICAL
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    private boolean vertical() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    private int startOf(View child) {
        return vertical() ? getDecoratedTop(child) - marginStart(child) : getDecoratedLeft(child) - marginStart(child);
    }

    private int endOf(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return vertical() ? getDecoratedBottom(child) + lp.bottomMargin : getDecoratedRight(child) + lp.rightMargin;
    }

    private int marginStart(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return vertical() ? lp.topMargin : lp.leftMargin;
    }

    private int startEdge() {
        return vertical() ? getPaddingTop() : getPaddingLeft();
    }

    private int endEdge() {
        return vertical() ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
    }

    @Override
    boolean canScrollBy(int direction) {
        int count = getChildCount();
        if (count == 0) {
            return false;
        }
        if (direction < 0) {
            View first = getChildAt(0);
            return getPosition(first) > 0 || startOf(first) < startEdge();
        }
        View last = getChildAt(count - 1);
        return getPosition(last) < getItemCount() - 1 || endOf(last) > endEdge();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return vertical() ? scrollBy(dy) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return vertical() ? 0 : scrollBy(dx);
    }

    private int scrollBy(int delta) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        mAnchorOffset -= delta;
        int correction = fill(mRecyclerView.getWidth(), mRecyclerView.getHeight(), true);
        return delta - correction;
    }

    @Override
    public void scrollToPosition(int position) {
        View view = findViewByPosition(position);
        if (view != null && startOf(view) >= startEdge() && endOf(view) <= endEdge()) {
            return;
        }
        int first = getChildCount() > 0 ? getPosition(getChildAt(0)) : 0;
        mPendingPosition = position;
        mPendingOffset = getChildCount() > 0 && position > first ? ALIGN_END : 0;
        requestLayout();
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingPosition = position;
        mPendingOffset = offset;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        View view = findViewByPosition(position);
        if (view == null) {
            scrollToPosition(position);
            return;
        }
        int distance = startOf(view) - startEdge();
        recyclerView.smoothScrollBy(vertical() ? 0 : distance, vertical() ? distance : 0);
    }

    @Override
    void onItemsShifted(int positionStart, int delta) {
        if (mAnchorPosition >= positionStart) {
            mAnchorPosition = Math.max(positionStart, mAnchorPosition + delta);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        boolean pending = mPendingPosition != RecyclerView.NO_POSITION;
        fill(mRecyclerView.getWidth(), mRecyclerView.getHeight(), true);
        if (pending) {
            mRecyclerView.dispatchOnScrolled(0, 0);
        }
    }

    @Override
    void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int mainSpec = vertical() ? heightSpec : widthSpec;
        int crossSpec = vertical() ? widthSpec : heightSpec;
        int mainMode = View.MeasureSpec.getMode(mainSpec);
        int crossMode = View.MeasureSpec.getMode(crossSpec);
        if (mainMode == View.MeasureSpec.EXACTLY && crossMode == View.MeasureSpec.EXACTLY) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int mainLimit = mainMode == View.MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : View.MeasureSpec.getSize(mainSpec);
        int crossSize = View.MeasureSpec.getSize(crossSpec);
        mMeasureCrossMode = crossMode;
        mMainMeasureMode = mainMode;
        mContentMain = 0;
        mContentCross = 0;
        fill(vertical() ? crossSize : mainLimit, vertical() ? mainLimit : crossSize, false);
        mMeasureCrossMode = View.MeasureSpec.EXACTLY;
        mMainMeasureMode = View.MeasureSpec.EXACTLY;
        int paddingMain = vertical() ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int paddingCross = vertical() ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int main = mainMode == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(mainSpec)
                : Math.min(mContentMain + paddingMain, mainLimit);
        int cross = crossMode == View.MeasureSpec.EXACTLY ? crossSize
                : crossMode == View.MeasureSpec.AT_MOST ? Math.min(mContentCross + paddingCross, crossSize) : mContentCross + paddingCross;
        mRecyclerView.setMeasuredSize(vertical() ? cross : main, vertical() ? main : cross);
    }

    private int mMeasureCrossMode = View.MeasureSpec.EXACTLY;
    private int mMainMeasureMode = View.MeasureSpec.EXACTLY;
    private int mContentMain;
    private int mContentCross;

    private List<int[]> computeRows(int count) {
        List<int[]> rows = new ArrayList<>();
        int spans = getSpanCountInternal();
        int used = 0;
        int first = 0;
        for (int pos = 0; pos < count; pos++) {
            int size = Math.min(Math.max(1, getSpanSizeInternal(pos)), spans);
            if (used + size > spans) {
                rows.add(new int[]{first, pos - 1});
                first = pos;
                used = 0;
            }
            used += size;
        }
        if (count > 0) {
            rows.add(new int[]{first, count - 1});
        }
        return rows;
    }

    private static int rowOf(List<int[]> rows, int position) {
        for (int i = 0; i < rows.size(); i++) {
            if (position <= rows.get(i)[1]) {
                return i;
            }
        }
        return rows.size() - 1;
    }

    private static int childSpec(int available, int childDimension, boolean scrollDirection, int parentMode) {
        available = Math.max(0, available);
        if (childDimension >= 0) {
            return View.MeasureSpec.makeMeasureSpec(childDimension, View.MeasureSpec.EXACTLY);
        }
        if (parentMode == View.MeasureSpec.UNSPECIFIED
                || (scrollDirection && childDimension == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST);
    }

    private Row measureRow(int[] bounds, Map<Integer, RecyclerView.ViewHolder> attached, int width, int height) {
        RecyclerView rv = mRecyclerView;
        Row row = new Row();
        row.first = bounds[0];
        row.last = bounds[1];
        int spans = getSpanCountInternal();
        int crossAvail = vertical() ? width - getPaddingLeft() - getPaddingRight() : height - getPaddingTop() - getPaddingBottom();
        int mainAvail = vertical() ? height - getPaddingTop() - getPaddingBottom() : width - getPaddingLeft() - getPaddingRight();
        for (int pos = row.first; pos <= row.last; pos++) {
            RecyclerView.ViewHolder holder = attached.remove(pos);
            if (holder != null && holder.mItemViewType == rv.mAdapter.getItemViewType(pos)) {
                if (holder.mNeedsBind) {
                    rv.mAdapter.bindViewHolder(holder, pos);
                }
            } else {
                if (holder != null) {
                    rv.removeHolderView(holder);
                }
                holder = rv.mRecycler.obtainHolder(pos);
                rv.addHolderView(holder, -1);
            }
            View child = holder.itemView;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect insets = rv.getItemDecorInsets(child);
            int spanSize = Math.min(Math.max(1, getSpanSizeInternal(pos)), spans);
            int crossForItem = crossAvail * spanSize / spans;
            int widthUsed = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int heightUsed = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            if (vertical()) {
                child.measure(childSpec(crossForItem - widthUsed, lp.width, false, mMeasureCrossMode),
                        childSpec(mainAvail - heightUsed, lp.height, true, mMainMeasureMode));
                row.size = Math.max(row.size, child.getMeasuredHeight() + heightUsed);
                mContentCross = Math.max(mContentCross, (child.getMeasuredWidth() + widthUsed) * spans / spanSize);
            } else {
                child.measure(childSpec(mainAvail - widthUsed, lp.width, true, mMainMeasureMode),
                        childSpec(crossForItem - heightUsed, lp.height, false, mMeasureCrossMode));
                row.size = Math.max(row.size, child.getMeasuredWidth() + widthUsed);
                mContentCross = Math.max(mContentCross, (child.getMeasuredHeight() + heightUsed) * spans / spanSize);
            }
            row.holders.add(holder);
        }
        return row;
    }

    private void layoutRow(Row row, int width, int height) {
        int spans = getSpanCountInternal();
        int crossAvail = vertical() ? width - getPaddingLeft() - getPaddingRight() : height - getPaddingTop() - getPaddingBottom();
        int usedSpans = 0;
        for (RecyclerView.ViewHolder holder : row.holders) {
            View child = holder.itemView;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            int crossStart = crossAvail * usedSpans / spans;
            usedSpans += Math.min(Math.max(1, getSpanSizeInternal(holder.mPosition)), spans);
            int left;
            int top;
            if (vertical()) {
                left = getPaddingLeft() + crossStart + insets.left + lp.leftMargin;
                top = row.start + insets.top + lp.topMargin;
            } else {
                left = row.start + insets.left + lp.leftMargin;
                top = getPaddingTop() + crossStart + insets.top + lp.topMargin;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    int fill(int width, int height, boolean trim) {
        RecyclerView rv = mRecyclerView;
        int count = rv.mAdapter.getItemCount();
        Map<Integer, RecyclerView.ViewHolder> attached = new HashMap<>();
        for (int i = rv.getChildCount() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(rv.getChildAt(i));
            if (holder == null) {
                continue;
            }
            if (holder.mPosition == RecyclerView.NO_POSITION || holder.mPosition >= count || attached.containsKey(holder.mPosition)) {
                rv.removeHolderView(holder);
            } else {
                attached.put(holder.mPosition, holder);
            }
        }
        List<int[]> bounds = computeRows(count);
        if (count == 0) {
            for (RecyclerView.ViewHolder holder : attached.values()) {
                rv.removeHolderView(holder);
            }
            mAnchorPosition = 0;
            mAnchorOffset = 0;
            mPendingPosition = RecyclerView.NO_POSITION;
            return 0;
        }
        int start = vertical() ? getPaddingTop() : getPaddingLeft();
        int end = vertical() ? height - getPaddingBottom() : width - getPaddingRight();
        boolean alignEnd = false;
        if (mPendingPosition != RecyclerView.NO_POSITION) {
            mAnchorPosition = Math.max(0, Math.min(mPendingPosition, count - 1));
            alignEnd = mPendingOffset == ALIGN_END;
            mAnchorOffset = alignEnd ? 0 : mPendingOffset;
            mPendingPosition = RecyclerView.NO_POSITION;
        }
        int anchorRow = rowOf(bounds, Math.max(0, Math.min(mAnchorPosition, count - 1)));
        List<Row> rows = new ArrayList<>();
        Row anchor = measureRow(bounds.get(anchorRow), attached, width, height);
        anchor.start = alignEnd ? end - anchor.size : start + mAnchorOffset;
        rows.add(anchor);
        int correction = 0;
        while (rows.get(0).start > start && rows.get(0).first > 0) {
            Row first = rows.get(0);
            Row row = measureRow(bounds.get(rowOf(bounds, first.first - 1)), attached, width, height);
            row.start = first.start - row.size;
            rows.add(0, row);
        }
        if (rows.get(0).first == 0 && rows.get(0).start > start) {
            int shift = start - rows.get(0).start;
            for (Row row : rows) {
                row.start += shift;
            }
            correction += shift;
        }
        Row last = rows.get(rows.size() - 1);
        while (last.start + last.size < end && last.last < count - 1) {
            Row row = measureRow(bounds.get(rowOf(bounds, last.last + 1)), attached, width, height);
            row.start = last.start + last.size;
            rows.add(row);
            last = row;
        }
        if (last.last == count - 1 && last.start + last.size < end) {
            int shift = end - (last.start + last.size);
            while (rows.get(0).start + shift > start && rows.get(0).first > 0) {
                Row first = rows.get(0);
                Row row = measureRow(bounds.get(rowOf(bounds, first.first - 1)), attached, width, height);
                row.start = first.start - row.size;
                rows.add(0, row);
            }
            if (rows.get(0).first == 0) {
                shift = Math.min(shift, Math.max(0, start - rows.get(0).start));
            }
            for (Row row : rows) {
                row.start += shift;
            }
            correction += shift;
        }
        List<RecyclerView.ViewHolder> order = new ArrayList<>();
        Row firstKept = null;
        for (Row row : rows) {
            boolean visible = row.start < end && (row.start + row.size > start || row.size == 0 && row.start >= start)
                    || rows.size() == 1;
            if (trim && !visible) {
                for (RecyclerView.ViewHolder holder : row.holders) {
                    rv.removeHolderView(holder);
                }
                continue;
            }
            if (firstKept == null) {
                firstKept = row;
            }
            layoutRow(row, width, height);
            order.addAll(row.holders);
        }
        for (RecyclerView.ViewHolder holder : attached.values()) {
            rv.removeHolderView(holder);
        }
        if (firstKept != null) {
            mAnchorPosition = firstKept.first;
            mAnchorOffset = firstKept.start - start;
        }
        mContentMain = rows.get(rows.size() - 1).start + rows.get(rows.size() - 1).size - rows.get(0).start;
        rv.reorderChildren(order);
        return correction;
    }

    int findVisible(boolean first, boolean completely) {
        int count = getChildCount();
        int start = startEdge();
        int end = endEdge();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(first ? i : count - 1 - i);
            int childStart = startOf(child);
            int childEnd = endOf(child);
            boolean visible = completely ? childStart >= start && childEnd <= end : childStart < end && childEnd > start;
            if (visible) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
