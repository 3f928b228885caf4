package com.components;

import static com.components.StartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.camera.allentertain.R;
import com.landelor.camera.cpu.NativeCPUView;
import com.landelor.camera.mvp.view.fragment.NewsDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import defaultpackage.AppState;

/** News tab paging: one drag past the end of the rows, or one flick to it, loads the next page once; a drag on rows that don't fill the list loads nothing. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabPagingTest {

    @Before
    @After
    public void noChannelPicked() {
        AppState.setTabsJson("");
    }

    static NewsDetailFragment newsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle(1000);
        main.findViewById(R.id.cl_news).performClick();
        idle(1000);
        NewsDetailFragment page = NewsTabTest.page(main, (NewsFragment) main.fragments.get(main.mViewPager.getCurrentItem()));
        assertEquals(5, page.adData.size());
        return page;
    }

    /** One drag up by distance px, a move a frame, held still for hold ms before the lift (0: a flick). */
    static void drag(BottomListenerRecycler list, int distance, long hold) {
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int moved = 100; moved <= distance; moved += 100) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - moved, 0));
        }
        idle(hold);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - distance, 0));
        idle(1000);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void oneDragPastTheEndLoadsOnePage() {
        NewsDetailFragment page = newsTab();
        NativeCPUView row = (NativeCPUView) ((ViewGroup) page.rvNews.getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, row.imageView.getVisibility());
        assertTrue(page.rvNews.canScrollVertically(1));

        drag(page.rvNews, 1500, 500);
        assertEquals(10, page.adData.size());
        assertEquals("News 1022-2-1", page.adData.get(5).getTitle());
        assertEquals(0, page.newsAdapter.getFooterCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void oneFlickToTheEndLoadsOnePage() {
        NewsDetailFragment page = newsTab();
        drag(page.rvNews, 400, 0);
        assertEquals(10, page.adData.size());
        assertEquals(Integer.valueOf(2), page.pageCounts.get(1022));
    }

    @Test
    @Config(qualifiers = "w360dp-h1280dp-xhdpi")
    public void aDragOnRowsThatDontFillTheListLoadsNothing() {
        NewsDetailFragment page = newsTab();
        assertFalse(page.rvNews.canScrollVertically(1));

        drag(page.rvNews, 500, 500);
        assertEquals(5, page.adData.size());
        assertEquals(Integer.valueOf(1), page.pageCounts.get(1022));
    }
}
