package com.components;

import static com.components.StartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.camera.allentertain.R;
import com.landelor.camera.cpu.NativeCPUView;
import com.landelor.camera.mvp.view.fragment.ChannelTypeFragment;
import com.landelor.camera.mvp.view.fragment.NewsDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import defaultpackage.AppState;

/** News tab from the main screen: two channels list and open their items; a channel picked on the channel screen shows on the tab. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    /** The preferences outlive a test here, so no channel stays picked from one test to the next. */
    @Before
    @After
    public void noChannelPicked() {
        AppState.setTabsJson("");
    }

    static NewsDetailFragment page(MainActivity main, NewsFragment news) {
        Fragment f = news.getChildFragmentManager().findFragmentByTag("android:switcher:"
                + news.mViewPager.getId() + ":" + news.newsTypeAdapter.getItem(news.mViewPager.getCurrentItem()).getId());
        return (NewsDetailFragment) f;
    }

    static String openFirstItem(MainActivity main, NewsFragment news) {
        NewsDetailFragment page = page(main, news);
        NewsFragmentTest.layout(page.rvNews);
        NativeCPUView item = (NativeCPUView) ((ViewGroup) page.rvNews.getChildAt(0)).getChildAt(0);
        item.performClick();
        Intent opened = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(item.titleView.getText().toString(), opened.getStringExtra("title"));
        return item.titleView.getText().toString();
    }

    @Test
    public void channelsListAndOpenItemsAndAPickedChannelShows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle(1000);
        main.findViewById(R.id.cl_news).performClick();
        idle(1000);
        NewsFragment news = (NewsFragment) main.fragments.get(main.mViewPager.getCurrentItem());
        assertEquals("News 1022-1-1", openFirstItem(main, news));
        news.rvType.getChildAt(1).performClick();
        idle(1000);
        assertEquals("News 2011-1-1", openFirstItem(main, news));

        news.rvType.getChildAt(4).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ChannelSortActivity channels = Robolectric.buildActivity(ChannelSortActivity.class, next).setup().get();
        ChannelTypeFragment grid = (ChannelTypeFragment) channels.getSupportFragmentManager().getFragments().get(0);
        NewsFragmentTest.layout(grid.mRecyclerMore);
        grid.mRecyclerMore.getChildAt(2).performClick();
        idle(1000);
        assertEquals(2016, news.newsTypeAdapter.getItem(news.mViewPager.getCurrentItem()).getId());
        assertEquals("News 2016-1-1", openFirstItem(main, news));

        channels.onBackPressed();
        assertFalse(channels.isFinishing());
        assertTrue(grid.isVisible());
    }
}
