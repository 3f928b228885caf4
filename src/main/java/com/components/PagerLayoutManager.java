/*
 * Makes a RecyclerView scroll one item at a time with a PagerSnapHelper and reports page events
 * through PageListener. Once the manager is attached to a RecyclerView, it hands that view to the
 * snap helper and registers a child attach/detach listener. Every vertical scroll stores its dy,
 * so the detach callback can tell a forward move from a backward one. When scrolling settles, the
 * snapped item's position is reported as the selected page. setOnViewPagerListener adapts those
 * three events to the OnViewPagerListener names.
 */
package com.components;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Describe: 单个全屏按页滚动RecyclerView布局管理器
 */
public class PagerLayoutManager extends LinearLayoutManager {
    public PagerSnapHelper snapHelper;
    public PageListener pageListener;
    /**
     * The dy of the latest vertical scroll. Its sign is the only part that is read, and only
     * vertical scrolls update it.
     */
    public int scrollDelta;

    public PagerLayoutManager(Context context) {
        super(context);
        initSnapHelper(context);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing the listener before adding it keeps one registration if the manager is attached
        // to the same view again.
        view.removeOnChildAttachStateChangeListener(attachStateListener);
        view.addOnChildAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                // The snap helper picks the child it would centre on; with no children this is
                // null and nothing is reported.
                View snapView = snapHelper.findSnapView(this);
                if (snapView != null) {
                    int position = getPosition(snapView);
                    // Selection is only reported while at most two children are laid out. With
                    // three or more attached when scrolling stops, this idle state reports
                    // nothing.
                    if(pageListener!=null&&getChildCount()<=2){
                        pageListener.onPageSelected(position);
                    }
                }
                break;
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The value is stored before the scroll runs, so detach callbacks raised while this scroll
        // recycles views already see its sign.
        this.scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public interface PageListener {
        public void onPageReady();

        public void onPageDetached(boolean isNext,int position);

        public void onPageSelected(int position);
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }


    public final void initSnapHelper(final Context context) {
        // The override only calls super, so the helper snaps exactly like a plain PagerSnapHelper.
        snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            }
        };
    }


    public RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // The count includes the view just attached, so this fires only when that view is the
            // single child, for example the first page laid into an empty list.
            if(pageListener!=null&&getChildCount()==1){
                pageListener.onPageReady();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // Zero counts as forward. Before any vertical scroll the field is still 0, so a detach
            // at that point reports true.
            if (scrollDelta >= 0) {
                if (pageListener != null){
                    pageListener.onPageDetached(true,getPosition(view));
                }
            } else {
                if (pageListener != null){
                    pageListener.onPageDetached(false,getPosition(view));
                }
            }
        }
    };

    /** Page events under the names the call-show detail page uses. */
    public interface OnViewPagerListener {
        void onInitComplete();

        void onPageSelected(int position);

        void onPageVisible(boolean bottom, int visibleIndex);
    }

    /**
     * This replaces any PageListener set earlier. The given listener is captured and called
     * without null checks, so it must not be null.
     */
    public void setOnViewPagerListener(final OnViewPagerListener listener) {
        setPageListener(new PageListener() {
            @Override
            public void onPageReady() {
                listener.onInitComplete();
            }

            @Override
            public void onPageDetached(boolean isNext, int position) {
                listener.onPageVisible(isNext, position);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }
        });
    }
}
