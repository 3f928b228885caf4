// Stand-in for Kuaishou's content SDK SlidePlayTouchViewPager: a vertical-feed pager that knows its edges.
package com.kwad.components.ct.detail.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class SlidePlayTouchViewPager extends ViewPager {

    protected final List<OnEdgeSlideListener> edgeSlideListeners = new ArrayList<>();
    protected TargetBoundUpdatedType lastBoundUpdate;

    public SlidePlayTouchViewPager(Context context) {
        super(context);
    }

    public SlidePlayTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnEdgeSlideListener(OnEdgeSlideListener listener) {
        edgeSlideListeners.add(listener);
    }

    public void updateTargetBound(TargetBoundUpdatedType type) {
        lastBoundUpdate = type;
    }

    public enum TargetBoundUpdatedType {
        ON_MOVE_TO_NEXT, ON_MOVE_TO_PRE
    }

    public interface OnEdgeSlideListener {
        void onTopEdgeSlide();

        void onBottomEdgeSlide();
    }
}
