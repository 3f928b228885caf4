/*
 * A ViewPager whose swiping can be switched off at runtime through setCanScroll.
 */
package com.landelor.camera.mvp.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

// Viewpager 可使能
public class GalleryViewPager extends ViewPager {

    public boolean mCanScroll = true;

    public GalleryViewPager(Context context) {
        super( context );
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super( context, attrs );
    }


    @Override
    public boolean onInterceptTouchEvent( MotionEvent ev) {
        try {
            // When disabled, returning false leaves touches to the child pages and stops any
            // swipe; exceptions from the pager's own handling are swallowed as not handled.
            return mCanScroll ? super.onInterceptTouchEvent( ev ) : false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent( MotionEvent ev) {
        try {
            return mCanScroll ? super.onTouchEvent( ev ) : false;
        } catch (Exception e) {
            return false;
        }
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }
}
