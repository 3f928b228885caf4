package com.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The call-show list under the category tabs. While the tabs are expanded, pulling the list up
 * reports the drag as a negative offset, and a pull past the threshold collapses the tabs.
 */
public class CallRecyclerView extends RecyclerView {

    public interface OnExpandListener {
        void onOffsetChanged(float offset);

        void onCollapse();
    }

    public static final float COLLAPSE_DP = 40f;

    public boolean expand;
    public OnExpandListener listener;
    public float downY;
    public float offset;

    public CallRecyclerView(Context context) {
        super(context);
    }

    public CallRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        offset = 0;
    }

    public void setListener(OnExpandListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (expand && listener != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = e.getY();
                    offset = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    offset = Math.min(0, e.getY() - downY);
                    listener.onOffsetChanged(offset);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (offset < -COLLAPSE_DP * getResources().getDisplayMetrics().density) {
                        listener.onCollapse();
                    } else {
                        listener.onOffsetChanged(0);
                    }
                    offset = 0;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }
}
