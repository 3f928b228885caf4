// Stand-in for the support library's RecyclerView: a view group that binds a holder for each visible item, rebinds on each notify call and scrolls.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    final Recycler mRecycler = new Recycler();
    final State mState = new State();
    final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final List<OnChildAttachStateChangeListener> mChildAttachListeners = new ArrayList<>();
    private final AdapterDataObserver mObserver = new RecyclerViewDataObserver();
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    Adapter mAdapter;
    LayoutManager mLayout;
    private OnScrollListener mScrollListener;
    private OnFlingListener mOnFlingListener;
    private ItemAnimator mItemAnimator = new DefaultItemAnimator();
    private int mScrollState = SCROLL_STATE_IDLE;
    private VelocityTracker mVelocityTracker;
    private float mInitialX;
    private float mInitialY;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;
    private int mLastFlingX;
    private int mLastFlingY;
    private boolean mInFill;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        removeAllHolders();
        mRecycler.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        requestLayout();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        removeAllHolders();
        if (mLayout != null) {
            if (isAttachedToWindow()) {
                mLayout.onDetachedFromWindow(this, mRecycler);
            }
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
            if (isAttachedToWindow()) {
                layout.onAttachedToWindow(this);
            }
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mItemDecorations.add(decor);
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        mItemDecorations.add(index < 0 ? mItemDecorations.size() : index, decor);
        requestLayout();
    }

    public int getItemDecorationCount() {
        return mItemDecorations.size();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    @Deprecated
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        mChildAttachListeners.add(listener);
    }

    public void removeOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        mChildAttachListeners.remove(listener);
    }

    public void setOnFlingListener(OnFlingListener listener) {
        mOnFlingListener = listener;
    }

    public OnFlingListener getOnFlingListener() {
        return mOnFlingListener;
    }

    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getAdapterPosition() : NO_POSITION;
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getLayoutPosition() : NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder != null && holder.mPosition == position) {
                return holder;
            }
        }
        return null;
    }

    public void scrollToPosition(int position) {
        stopScroll();
        if (mLayout != null) {
            mLayout.scrollToPosition(position);
        }
    }

    public void smoothScrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.smoothScrollToPosition(this, mState, position);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollByInternal(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
    }

    public void smoothScrollBy(int dx, int dy) {
        if (mLayout == null) {
            return;
        }
        if (!mLayout.canScrollHorizontally()) {
            dx = 0;
        }
        if (!mLayout.canScrollVertically()) {
            dy = 0;
        }
        if (dx == 0 && dy == 0) {
            return;
        }
        mLastFlingX = 0;
        mLastFlingY = 0;
        mScroller.startScroll(0, 0, dx, dy, 250);
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(mFlinger);
    }

    public boolean fling(int velocityX, int velocityY) {
        if (mLayout == null) {
            return false;
        }
        if (!mLayout.canScrollHorizontally() || Math.abs(velocityX) < mMinFlingVelocity) {
            velocityX = 0;
        }
        if (!mLayout.canScrollVertically() || Math.abs(velocityY) < mMinFlingVelocity) {
            velocityY = 0;
        }
        if (velocityX == 0 && velocityY == 0) {
            return false;
        }
        if (mOnFlingListener != null && mOnFlingListener.onFling(velocityX, velocityY)) {
            return true;
        }
        velocityX = Math.max(-mMaxFlingVelocity, Math.min(velocityX, mMaxFlingVelocity));
        velocityY = Math.max(-mMaxFlingVelocity, Math.min(velocityY, mMaxFlingVelocity));
        mLastFlingX = 0;
        mLastFlingY = 0;
        mScroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(mFlinger);
        return true;
    }

    public void stopScroll() {
        removeCallbacks(mFlinger);
        mScroller.abortAnimation();
        setScrollState(SCROLL_STATE_IDLE);
    }

    private final Runnable mFlinger = new Runnable() {
        @Override
        public void run() {
            if (mScroller.isFinished() || !mScroller.computeScrollOffset()) {
                return;
            }
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();
            int dx = x - mLastFlingX;
            int dy = y - mLastFlingY;
            mLastFlingX = x;
            mLastFlingY = y;
            int[] consumed = scrollByInternal(dx, dy);
            if (mScroller.isFinished() || consumed[0] != dx || consumed[1] != dy) {
                mScroller.abortAnimation();
                setScrollState(SCROLL_STATE_IDLE);
            } else {
                postOnAnimation(this);
            }
        }
    };

    int[] scrollByInternal(int dx, int dy) {
        int[] consumed = new int[2];
        if (mLayout == null || mAdapter == null) {
            return consumed;
        }
        mInFill = true;
        try {
            if (dx != 0 && mLayout.canScrollHorizontally()) {
                consumed[0] = mLayout.scrollHorizontallyBy(dx, mRecycler, mState);
            }
            if (dy != 0 && mLayout.canScrollVertically()) {
                consumed[1] = mLayout.scrollVerticallyBy(dy, mRecycler, mState);
            }
        } finally {
            mInFill = false;
        }
        if (consumed[0] != 0 || consumed[1] != 0) {
            dispatchOnScrolled(consumed[0], consumed[1]);
            invalidate();
        }
        return consumed;
    }

    void dispatchOnScrolled(int dx, int dy) {
        onScrolled(dx, dy);
        if (mScrollListener != null) {
            mScrollListener.onScrolled(this, dx, dy);
        }
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    public void onScrolled(int dx, int dy) {
    }

    public void onScrollStateChanged(int state) {
    }

    void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        if (mLayout != null) {
            mLayout.onScrollStateChanged(state);
        }
        onScrollStateChanged(state);
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(this, state);
        }
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mLayout != null && mLayout.canScrollVertically() && mLayout.canScrollBy(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return mLayout != null && mLayout.canScrollHorizontally() && mLayout.canScrollBy(direction);
    }

    private boolean startDragIfPastSlop(MotionEvent ev) {
        if (!mDragging && mLayout != null) {
            float dx = ev.getX() - mInitialX;
            float dy = ev.getY() - mInitialY;
            boolean horizontal = mLayout.canScrollHorizontally() && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
            boolean vertical = mLayout.canScrollVertically() && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx);
            if (horizontal || vertical) {
                mDragging = true;
                mLastX = ev.getX();
                mLastY = ev.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setScrollState(SCROLL_STATE_DRAGGING);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mLayout == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = mLastX = ev.getX();
                mInitialY = mLastY = ev.getY();
                mDragging = mScrollState == SCROLL_STATE_SETTLING;
                if (mDragging) {
                    mScroller.abortAnimation();
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPastSlop(ev);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLayout == null) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = mLastX = ev.getX();
                mInitialY = mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfPastSlop(ev)) {
                    int dx = (int) (mLastX - ev.getX());
                    int dy = (int) (mLastY - ev.getY());
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                    scrollByInternal(mLayout.canScrollHorizontally() ? dx : 0, mLayout.canScrollVertically() ? dy : 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                boolean wasDragging = mDragging;
                resetTouch();
                if (!wasDragging || !fling((int) -mVelocityTracker.getXVelocity(), (int) -mVelocityTracker.getYVelocity())) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                resetTouch();
                setScrollState(SCROLL_STATE_IDLE);
                break;
            default:
                break;
        }
        return true;
    }

    private void resetTouch() {
        mDragging = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLayout != null) {
            mLayout.onAttachedToWindow(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
        if (mLayout != null) {
            mLayout.onDetachedFromWindow(this, mRecycler);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null || mAdapter == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        mLayout.onMeasure(mRecycler, mState, widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null || mAdapter == null) {
            removeAllHolders();
            return;
        }
        mState.mItemCount = mAdapter.getItemCount();
        mInFill = true;
        try {
            mLayout.onLayoutChildren(mRecycler, mState);
        } finally {
            mInFill = false;
        }
    }

    void requestLayoutForData() {
        if (mInFill) {
            post(this::requestLayout);
        } else {
            requestLayout();
        }
    }

    @Override
    public void requestLayout() {
        if (!mInFill) {
            super.requestLayout();
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDrawOver(c, this, mState);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    void setMeasuredSize(int width, int height) {
        setMeasuredDimension(width, height);
    }

    Rect getItemDecorInsets(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.mDecorInsets;
        insets.set(0, 0, 0, 0);
        Rect tmp = new Rect();
        for (ItemDecoration decor : mItemDecorations) {
            tmp.set(0, 0, 0, 0);
            decor.getItemOffsets(tmp, child, this, mState);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        return insets;
    }

    void addHolderView(ViewHolder holder, int index) {
        View view = holder.itemView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        LayoutParams rvLp;
        if (lp == null) {
            rvLp = (LayoutParams) generateDefaultLayoutParams();
        } else if (lp instanceof LayoutParams) {
            rvLp = (LayoutParams) lp;
        } else {
            rvLp = (LayoutParams) generateLayoutParams(lp);
        }
        rvLp.mViewHolder = holder;
        holder.mOwnerRecyclerView = this;
        addView(view, index, rvLp);
        for (OnChildAttachStateChangeListener listener : new ArrayList<>(mChildAttachListeners)) {
            listener.onChildViewAttachedToWindow(view);
        }
    }

    void removeHolderView(ViewHolder holder) {
        View view = holder.itemView;
        for (OnChildAttachStateChangeListener listener : new ArrayList<>(mChildAttachListeners)) {
            listener.onChildViewDetachedFromWindow(view);
        }
        removeView(view);
        mRecycler.recycleViewHolder(holder);
    }

    void reorderChildren(List<ViewHolder> order) {
        for (int i = 0; i < order.size(); i++) {
            View view = order.get(i).itemView;
            if (getChildAt(i) != view) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                detachViewFromParent(view);
                attachViewToParent(view, i, lp);
            }
        }
    }

    private void removeAllHolders() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder != null) {
                removeHolderView(holder);
            } else {
                removeViewAt(i);
            }
        }
    }

    private class RecyclerViewDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder holder = getChildViewHolder(getChildAt(i));
                if (holder != null) {
                    holder.mNeedsBind = true;
                }
            }
            requestLayoutForData();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder holder = getChildViewHolder(getChildAt(i));
                if (holder != null && holder.mPosition >= positionStart && holder.mPosition < positionStart + itemCount) {
                    holder.mNeedsBind = true;
                    if (payload != null) {
                        holder.mPayloads.add(payload);
                    }
                }
            }
            requestLayoutForData();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder holder = getChildViewHolder(getChildAt(i));
                if (holder != null && holder.mPosition >= positionStart) {
                    holder.mPosition += itemCount;
                }
            }
            if (mLayout != null) {
                mLayout.onItemsShifted(positionStart, itemCount);
            }
            requestLayoutForData();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder holder = getChildViewHolder(getChildAt(i));
                if (holder == null || holder.mPosition < positionStart) {
                    continue;
                }
                holder.mPosition = holder.mPosition < positionStart + itemCount ? NO_POSITION : holder.mPosition - itemCount;
            }
            if (mLayout != null) {
                mLayout.onItemsShifted(positionStart, -itemCount);
            }
            requestLayoutForData();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            List<Object> payloads = new ArrayList<>(holder.mPayloads);
            holder.mPayloads.clear();
            holder.mNeedsBind = false;
            onBindViewHolder(holder, position, payloads.isEmpty() ? Collections.emptyList() : payloads);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.unregisterObserver(observer);
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            mObservable.notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            mObservable.notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            mObservable.notifyItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            mObservable.notifyItemRangeRemoved(position, 1);
        }
    }

    static class AdapterDataObservable extends android.database.Observable<AdapterDataObserver> {
        void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;
        boolean mNeedsBind = true;
        final List<Object> mPayloads = new ArrayList<>();
        RecyclerView mOwnerRecyclerView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + mPosition + "}";
        }
    }

    public final class Recycler {
        private final SparseArray<List<ViewHolder>> mPool = new SparseArray<>();

        ViewHolder obtainHolder(int position) {
            int type = mAdapter.getItemViewType(position);
            List<ViewHolder> pool = mPool.get(type);
            ViewHolder holder = pool != null && !pool.isEmpty() ? pool.remove(pool.size() - 1) : null;
            if (holder == null) {
                holder = mAdapter.createViewHolder(RecyclerView.this, type);
            }
            mAdapter.bindViewHolder(holder, position);
            return holder;
        }

        void recycleViewHolder(ViewHolder holder) {
            holder.mPosition = NO_POSITION;
            holder.mPayloads.clear();
            List<ViewHolder> pool = mPool.get(holder.mItemViewType);
            if (pool == null) {
                pool = new ArrayList<>();
                mPool.put(holder.mItemViewType, pool);
            }
            if (pool.size() < 5) {
                pool.add(holder);
            }
        }

        public void clear() {
            mPool.clear();
        }
    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.LayoutParams) source);
        }

        public int getViewAdapterPosition() {
            return mViewHolder != null ? mViewHolder.getAdapterPosition() : NO_POSITION;
        }

        public int getViewLayoutPosition() {
            return mViewHolder != null ? mViewHolder.getLayoutPosition() : NO_POSITION;
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    public abstract static class OnFlingListener {
        public abstract boolean onFling(int velocityX, int velocityY);
    }

    public abstract static class ItemAnimator {
        private long addDuration = 120;
        private long removeDuration = 120;
        private long moveDuration = 250;
        private long changeDuration = 250;

        public long getAddDuration() {
            return addDuration;
        }

        public void setAddDuration(long addDuration) {
            this.addDuration = addDuration;
        }

        public long getRemoveDuration() {
            return removeDuration;
        }

        public void setRemoveDuration(long removeDuration) {
            this.removeDuration = removeDuration;
        }

        public long getMoveDuration() {
            return moveDuration;
        }

        public void setMoveDuration(long moveDuration) {
            this.moveDuration = moveDuration;
        }

        public long getChangeDuration() {
            return changeDuration;
        }

        public void setChangeDuration(long changeDuration) {
            this.changeDuration = changeDuration;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        boolean canScrollBy(int direction) {
            return false;
        }

        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            return 0;
        }

        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            return 0;
        }

        public void scrollToPosition(int position) {
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            scrollToPosition(position);
        }

        public void onLayoutChildren(Recycler recycler, State state) {
        }

        void onMeasure(Recycler recycler, State state, int widthSpec, int heightSpec) {
            mRecyclerView.setMeasuredDimension(getDefaultSize(mRecyclerView.getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(mRecyclerView.getSuggestedMinimumHeight(), heightSpec));
        }

        void onItemsShifted(int positionStart, int delta) {
        }

        public void onAttachedToWindow(RecyclerView view) {
        }

        public void onDetachedFromWindow(RecyclerView view, Recycler recycler) {
        }

        public void onScrollStateChanged(int state) {
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        public int getChildCount() {
            return mRecyclerView != null ? mRecyclerView.getChildCount() : 0;
        }

        public View getChildAt(int index) {
            return mRecyclerView != null ? mRecyclerView.getChildAt(index) : null;
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView != null ? mRecyclerView.getAdapter() : null;
            return adapter != null ? adapter.getItemCount() : 0;
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        public View findViewByPosition(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (getPosition(child) == position) {
                    return child;
                }
            }
            return null;
        }

        public int getWidth() {
            return mRecyclerView != null ? mRecyclerView.getWidth() : 0;
        }

        public int getHeight() {
            return mRecyclerView != null ? mRecyclerView.getHeight() : 0;
        }

        public int getPaddingLeft() {
            return mRecyclerView != null ? mRecyclerView.getPaddingLeft() : 0;
        }

        public int getPaddingTop() {
            return mRecyclerView != null ? mRecyclerView.getPaddingTop() : 0;
        }

        public int getPaddingRight() {
            return mRecyclerView != null ? mRecyclerView.getPaddingRight() : 0;
        }

        public int getPaddingBottom() {
            return mRecyclerView != null ? mRecyclerView.getPaddingBottom() : 0;
        }

        public int getDecoratedLeft(View child) {
            return child.getLeft() - ((LayoutParams) child.getLayoutParams()).mDecorInsets.left;
        }

        public int getDecoratedTop(View child) {
            return child.getTop() - ((LayoutParams) child.getLayoutParams()).mDecorInsets.top;
        }

        public int getDecoratedRight(View child) {
            return child.getRight() + ((LayoutParams) child.getLayoutParams()).mDecorInsets.right;
        }

        public int getDecoratedBottom(View child) {
            return child.getBottom() + ((LayoutParams) child.getLayoutParams()).mDecorInsets.bottom;
        }
    }
}
