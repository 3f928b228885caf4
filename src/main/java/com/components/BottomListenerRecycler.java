package com.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class BottomListenerRecycler extends RecyclerView {

    public interface OnBottomCallback {
        void onBottom();
    }

    public OnBottomCallback onBottomCallback;

    public BottomListenerRecycler(Context context) {
        super(context);
    }

    public BottomListenerRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomListenerRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnBottomCallback(OnBottomCallback callback) {
        this.onBottomCallback = callback;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && !canScrollVertically(1) && onBottomCallback != null) {
            onBottomCallback.onBottom();
        }
    }
}
