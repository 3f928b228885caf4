/*
 * Wraps ViewPager so that swiping between pages works only while isSlide is true, and it starts
 * out false. While it is false, both touch methods return false, so the pager neither intercepts
 * nor consumes touches and they pass on to other views.
 */
package com.components;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSlideForbid extends ViewPager {
    public ViewPagerSlideForbid(Context context) {
        super(context);
    }

    public ViewPagerSlideForbid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSlide = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isSlide ? super.onInterceptTouchEvent(ev) : isSlide;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isSlide ? super.onTouchEvent(ev) : isSlide;
    }

    public void setSlide(boolean slide) {
        isSlide = slide;
    }
}
