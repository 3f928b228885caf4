/*
 * NestedScrollView whose scrolling can be turned off at run time. While scrollEnabled is false,
 * both interception and touch handling return false without reaching the superclass, so touches
 * pass to children or parents.
 */
package com.components;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockScrollView extends NestedScrollView {
    public boolean scrollEnabled = true;

    public LockScrollView(@NonNull Context context) {
        super(context);
    }

    public LockScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LockScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit evaluation keeps the superclass from seeing the event when scrolling is
        // disabled, so its drag tracking is not updated either.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }


    /**
     * Applies from the next touch event on, including events of a drag already in progress.
     */
    public void setScrollEnable(boolean enable) {
        scrollEnabled = enable;
    }
}
