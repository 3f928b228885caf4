/*
 * Keeps the pager's adapter and touch bounds in step with page changes. On each selection it tells
 * the adapter the new position with false, updates the target bound using the direction from the
 * last selected position, and marks the now-current template as selected. When a scroll settles,
 * it tells the adapter the current item again with true, but only once per position.
 */
package com.kwad.components.ct.detail.viewpager.fetch;

import android.support.v4.view.ViewPager;

import com.kwad.components.ct.detail.viewpager.SlidePlayPresenter;
import com.kwad.components.ct.detail.viewpager.SlidePlayTouchViewPager;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPagerCallbacks;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class ViewPagerPageSyncPresenter extends SlidePlayPresenter {
    public SlidePlayViewPager viewPager;
    /**
     * Last position seen by onPageSelected. It starts at 0, so a first selection of any later
     * position counts as moving to the next page.
     */
    public int selectedPosition;
    /**
     * Last position reported at scroll end. It starts at 0, so a first scroll end on item 0 is
     * skipped.
     */
    public int scrollEndPosition;

    @Override
    public final void onBind() {
        super.onBind();
        viewPager = slidePlayContext.viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                // The direction is taken before selectedPosition is overwritten: 3 to 4 counts as
                // next, while 3 to 2, or 3 selected again, counts as previous.
                boolean moveToNext = position > selectedPosition;
                selectedPosition = position;
                if (viewPager.getAdapter() != null) {
                    viewPager.getAdapter().onItemSelected(position, false);
                }
                viewPager.updateTargetBound(moveToNext ? SlidePlayTouchViewPager.TargetBoundUpdatedType.ON_MOVE_TO_NEXT
                        : SlidePlayTouchViewPager.TargetBoundUpdatedType.ON_MOVE_TO_PRE);
                AdTemplate templateData = viewPager.getCurrentData();
                if (templateData != null) {
                    templateData.mHasSelected = true;
                }
            }

            @Override
            public final void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setOnPageScrollEndListener(new SlidePlayViewPagerCallbacks.PageScrollEndListener() {
            @Override
            public final void onPageScrollEnd() {
                final int currentItem = slidePlayContext.viewPager.getCurrentItem();
                // Repeated scroll-end events on the same item are dropped, so the adapter hears
                // about each settled position once.
                if (scrollEndPosition == currentItem) {
                    return;
                }
                scrollEndPosition = currentItem;
                if (viewPager.getAdapter() != null) {
                    viewPager.getAdapter().onItemSelected(currentItem, true);
                }
            }
        });
    }
}
