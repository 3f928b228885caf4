// Stand-in for Kuaishou's content SDK SlidePlayViewPager: the feed pager holding the items it pages through.
package com.kwad.components.ct.detail.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.List;

public class SlidePlayViewPager extends SlidePlayTouchViewPager {

    private final SlidePlayPagerAdapter pagerAdapter = new SlidePlayPagerAdapter();
    private SlidePlayViewPagerCallbacks.PageScrollEndListener scrollEndListener;
    private int scrollDisabledReasons;
    private boolean loading;

    public SlidePlayViewPager(Context context) {
        super(context);
        init();
    }

    public SlidePlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setAdapter(pagerAdapter);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && scrollEndListener != null) {
                    scrollEndListener.onPageScrollEnd();
                }
            }
        });
    }

    @Override
    public SlidePlayPagerAdapter getAdapter() {
        return pagerAdapter;
    }

    public void setOnPageScrollEndListener(SlidePlayViewPagerCallbacks.PageScrollEndListener listener) {
        scrollEndListener = listener;
    }

    public void setDataList(List<CtAdTemplate> list) {
        pagerAdapter.setItems(list);
    }

    public void updateDataList(List<CtAdTemplate> list) {
        CtAdTemplate current = getCurrentData();
        pagerAdapter.setItems(list);
        int index = current == null ? -1 : list.indexOf(current);
        if (index >= 0) {
            setCurrentItem(index, false);
        }
    }

    public CtAdTemplate getData(int position) {
        return position >= 0 && position < pagerAdapter.items.size() ? pagerAdapter.items.get(position) : null;
    }

    public CtAdTemplate getCurrentData() {
        return getData(getCurrentItem());
    }

    public void setCurrentData(CtAdTemplate template, int offset, boolean smoothScroll) {
        int index = pagerAdapter.items.indexOf(template);
        if (index >= 0) {
            setCurrentItem(index + offset, smoothScroll);
        }
    }

    public void setInitialPosition(int position) {
        setCurrentItem(position, false);
    }

    public int getRealPosition() {
        return getCurrentItem();
    }

    public void onLoadStart() {
        loading = true;
    }

    public void onLoadFinish() {
        loading = false;
    }

    public void updateScrollState(boolean disable, int reason) {
        if (disable) {
            scrollDisabledReasons |= 1 << reason;
        } else {
            scrollDisabledReasons &= ~(1 << reason);
        }
    }
}
