/*
 * Keeps a ListView and a draggable vertical scroll bar in step, adding the bar to the parent
 * RelativeLayout when the list is attached to a window. While the list scrolls, onScroll turns the
 * adapter's flat offset into progress on a fixed 0 to 100,000 scale and moves the thumb. While the
 * thumb is dragged, the bar listener maps progress back through the adapter to a row and calls
 * setSelection. The dragging flag on that listener decides which side drives the other. A Handler
 * slides the bar in when scrolling starts on long content and out one second after both scrolling
 * and dragging have ended.
 */
package com.landelor.camera.widget.roundvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.landelor.camera.mvp.gallery.ListGridAdapter;
import com.camera.allentertain.R;

import defaultpackage.AppContextHolder;
import defaultpackage.DensityUtil;

/**
 * 带滚动条的列表
 */
public class ScrollCursorListView extends ListView
{

    /**
     * Loaded the first time the Handler shows or hides the bar, then reused for later messages.
     */
    public Animation showAnimation;
    public Animation hideAnimation;

    /**
     * Null until initScrollBar runs with a RelativeLayout parent; the Handler and onScroll both
     * check for that before touching it.
     */
    public VerticalScrollBar scrollBar;

    /**
     * Set only by setAdapter; every section and offset lookup in this view goes through it.
     */
    public ListGridAdapter gridAdapter;

    /**
     * True when the list is not scrolling; scheduleHide needs both this and sectionTextFrozen to
     * be true before it queues a hide.
     */
    public boolean scrollIdle = true;
    /**
     * False while the thumb is held, which keeps onScroll updating the section label and turns
     * scheduleHide into a no-op.
     */
    public boolean sectionTextFrozen = true;
    /**
     * Its dragging flag is the switch between the list moving the thumb and the thumb moving the
     * list.
     */
    public VerticalScrollBar.OnScrollBarChangeListener scrollBarListener;
    public ViewGroup parentView;
    public AbsListView.OnScrollListener scrollListener;

    public Handler handler;

    public ScrollCursorListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initListeners();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // A touch that starts on the list ends any thumb drag, so onScroll goes back to placing
        // the thumb from the list position.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && scrollBarListener != null)
        {
            scrollBarListener.setDragging(false);
        }
        boolean superHandler = true;
        // Exceptions thrown while the list dispatches the event are swallowed, and the event is
        // then reported as consumed.
        try
        {
            superHandler = super.dispatchTouchEvent(ev);
        }
        catch (Exception e)
        {
            superHandler = true;
        }
        return superHandler;
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The parent is captured on attach and the bar is built into it straight away.
        if (getParent() != null)
        {
            parentView = (ViewGroup) getParent();
        }
        if (parentView != null)
        {
            initScrollBar();
        }
    }

    public final void initScrollBar()
    {
        // 如果是最外层不是RelativeLayout，那么添加不了滚动条，因为后面采取的方式是直接向RelativeLayout外层添加一个滚动条，如果不是就不支持
        if (parentView instanceof RelativeLayout)
        {
            RelativeLayout parentLayout = (RelativeLayout) parentView;
            scrollBar = new VerticalScrollBar(getContext());
            // Progress runs from 0 to 100,000 instead of the bar's default 100; both listeners
            // below convert with the same 100 * 1000 scale.
            scrollBar.setMax(100 * 1000);
            scrollBar.setProgress(0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // Pinned to the parent's right edge at full parent height, less 10 dp at the top and
            // bottom.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.topMargin = DensityUtil.dip2px(AppContextHolder.getContext(), 10.0f);
            layoutParams.bottomMargin = DensityUtil.dip2px(AppContextHolder.getContext(), 10.0f);
            parentLayout.addView(scrollBar, layoutParams);
            scrollBarListener = new VerticalScrollBar.OnScrollBarChangeListener()
            {
                @Override
                public void onStopTrackingTouch(VerticalScrollBar vscrollBar)
                {
                    // Collapsing the label and refreezing it lets scheduleHide hide the bar a
                    // second later, provided the list is also idle.
                    scrollBar.animateSectionLabel(false, null);
                    sectionTextFrozen = true;
                    scheduleHide();
                }

                @Override
                public void onStartTrackingTouch(VerticalScrollBar vscrollBar)
                {
                    // 延时消失的message取消掉
                    handler.removeMessages(100);
                    // Unfreezing the label keeps onScroll refreshing its text and blocks the
                    // delayed hide until the thumb is released.
                    sectionTextFrozen = false;
                    setDragging(true);
                    // The label opens with the section of the first visible row; a negative
                    // position leaves the text null.
                    int position = getFirstVisiblePosition();
                    String sectionText = null;
                    if (position >= 0)
                    {
                        int sectionIndex = gridAdapter.getSectionForPosition(position);
                        sectionText = gridAdapter.getSections()[sectionIndex].toString();
                    }
                    scrollBar.animateSectionLabel(true, sectionText);
                }

                @Override
                public void onProgressChanged(VerticalScrollBar scrollBar, int progress,
                        boolean fromUser)
                {
                    // Only user drags move the list; setProgress calls from onScroll never reach
                    // this callback, because setProgress does not notify the listener.
                    if (isDragging())
                    {
                        // Scrollable range is the content total minus the view height plus the
                        // adapter's max spacing. Example: 5000 - 1000 + 0 gives 4000, and progress
                        // 25,000 is 0.25, so offset 1000 is handed to the adapter to find the row.
                        int totalHeight = gridAdapter.getTotalRowCount() - getHeight()
                                + gridAdapter.getMaxSpacing();
                        float percent = progress * 1.0f / (100 * 1000);
                        int offsetFlat = (int) (totalHeight * percent);
                        int dest = gridAdapter.getPositionForFlat(offsetFlat);
                        setSelection(dest);
                    }
                }
            };
            scrollBar.setOnScrollBarChangeListener(scrollBarListener);
            // Starts hidden; the Handler's show message reveals it when scrolling begins.
            scrollBar.setVisibility(GONE);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter)
    {
        // Adapters of any other type are ignored and never reach the ListView.
        if (adapter instanceof ListGridAdapter)
        {
            gridAdapter = (ListGridAdapter) adapter;
            super.setAdapter(adapter);
        }
    }

    /**
     * 创建控制滚动条显示/隐藏的Handler和列表滚动监听
     */
    public final void initListeners()
    {
        // Message 100 hides the bar and 101 shows it; both run on the thread whose looper this
        // Handler was created with.
        handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                // 100: 隐藏滚动条, 101: 显示滚动条
                if (msg.what == 100)
                {
                    if (scrollBar != null)
                    {
                        if (hideAnimation == null)
                        {
                            hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.right_out);
                        }
                        // The visibility checks stop the slide animation from replaying when the
                        // bar is already in the requested state.
                        if (scrollBar.getVisibility() != GONE)
                        {
                            scrollBar.startAnimation(hideAnimation);
                            scrollBar.setVisibility(GONE);
                        }
                    }
                }
                else if (msg.what == 101)
                {
                    if (scrollBar != null)
                    {
                        if (showAnimation == null)
                        {
                            showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.left_in);
                        }
                        if (scrollBar.getVisibility() != VISIBLE)
                        {
                            scrollBar.startAnimation(showAnimation);
                            scrollBar.setVisibility(VISIBLE);
                        }
                    }
                }
            }
        };
        scrollListener = new OnScrollListener()
        {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount)
            {
                if (gridAdapter != null && scrollBar != null)
                {
                    // Not dragging, so the list position drives the thumb.
                    if (!scrollBarListener.isDragging())
                    {
                        View firstView = view.getChildAt(0);
                        if (firstView != null)
                        {
                            int top = firstView.getTop();
                            int firstPosition = view.getFirstVisiblePosition();
                            // Progress is scrolled pixels over the scrollable range. With
                            // totalRowCount 5000, height 1000, flat offset 2000 and top -50, it is
                            // 2050 / 4000 = 0.5125, i.e. 51,250. This range leaves out the max
                            // spacing that the drag path adds.
                            int totalHeight = gridAdapter.getTotalRowCount() - getHeight();
                            int flat = gridAdapter.getFlatIndex(firstPosition);
                            int completeHeight = -top + flat;
                            float percent = completeHeight * 1.0f / totalHeight;
                            scrollBar.setProgress((int) (percent * (100 * 1000)));
                        }
                    }
                    else
                    {
                        // While dragging, the list follows the thumb, so only the label text is
                        // refreshed, and only once its open animation has finished and the thumb
                        // is still held.
                        if (scrollBar.getTextViewVisible() && !sectionTextFrozen)
                        {
                            int position = getFirstVisiblePosition();
                            if (position >= 0)
                            {
                                int sectionIndex = gridAdapter.getSectionForPosition(position);
                                scrollBar.setText(gridAdapter.getSections()[sectionIndex].toString());
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                if (scrollState != OnScrollListener.SCROLL_STATE_IDLE)
                {
                    scrollIdle = false;
                    // 只有当列表内容足够长时，才显示滚动条
                    if (gridAdapter != null && ((float) gridAdapter.getTotalRowCount() / getHeight()) > 2.0f)
                    {
                        // Content must be more than twice the view height, e.g. 2500 / 1000 = 2.5.
                        // Pending show and hide messages are cleared first so the newest request
                        // wins.
                        handler.removeMessages(100);
                        handler.removeMessages(101);
                        handler.sendEmptyMessage(101);
                    }
                }
                else
                {
                    scrollIdle = true;
                    // Idle: ask for a delayed hide, which scheduleHide skips while the thumb is
                    // held.
                    scheduleHide();
                }
            }
        };
        setOnScrollListener(scrollListener);
    }

    /**
     * Queues a hide one second out and drops any pending show or hide. It runs both when scrolling
     * stops and when a drag ends, so the bar hides only after the later of the two.
     */
    public final void scheduleHide()
    {
        if (scrollIdle && sectionTextFrozen)
        {
            handler.removeMessages(100);
            handler.removeMessages(101);
            handler.sendEmptyMessageDelayed(100, 1000);
        }
    }
}
