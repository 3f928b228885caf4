// Stand-in for Kuaishou's content SDK SlidePlayViewPagerCallbacks: the pager's scroll-end callback.
package com.kwad.components.ct.detail.viewpager;

public final class SlidePlayViewPagerCallbacks {

    public interface PageScrollEndListener {
        void onPageScrollEnd();
    }
}
