/*
 * FrameLayout that adds layout_loading to itself after inflation and takes every touch, so views
 * beneath it get none. hideLoading hides only the bg child.
 */
package com.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.landelor.base.R;

public class LoadingLayout extends FrameLayout {
    public View bgView;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // hideLoading needs bgView, which is set only here, so the layout must come from XML
        // inflation.
        bgView = LayoutInflater.from(getContext()).inflate(R.layout.layout_loading, this, true).findViewById(R.id.bg);
    }

    public void hideLoading() {
        bgView.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claims every touch, even after hideLoading, because only bgView is hidden.
        return true;
    }
}
