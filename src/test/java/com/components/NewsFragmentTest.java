package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.landelor.camera.mvp.view.fragment.NewsDetailFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** News feed: the first channel's page asks the Baidu feed for page 1; the bottom adds the next page, a refresh replaces the list. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    static NewsDetailFragment firstChannelPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment news = NewsFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        NewsDetailFragment page = null;
        for (Fragment f : news.getChildFragmentManager().getFragments()) {
            if (f instanceof NewsDetailFragment && ((NewsDetailFragment) f).channelId == 1022) {
                page = (NewsDetailFragment) f;
            }
        }
        return page;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void feedItemsShowInTheFirstChannelsList() {
        NewsDetailFragment page = firstChannelPage();
        assertEquals(Integer.valueOf(1), page.pageCounts.get(1022));
        assertEquals(5, page.adData.size());
        assertEquals("News 1022-1-1", page.adData.get(0).getTitle());
        assertTrue(page.newsAdapter.getItemCount() >= 5);

        layout(page.rvNews);
        assertTrue(page.rvNews.getChildCount() > 0);
    }

    @Test
    public void bottomAddsTheNextPageAndARefreshReplacesTheList() {
        NewsDetailFragment page = firstChannelPage();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(page.mSwipeRefresh.isRefreshing());

        page.rvNews.onBottomCallback.onBottom();
        assertEquals(1, page.newsAdapter.getFooterCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(2), page.pageCounts.get(1022));
        assertEquals(10, page.adData.size());
        assertEquals("News 1022-1-1", page.adData.get(0).getTitle());
        assertEquals("News 1022-2-1", page.adData.get(5).getTitle());
        assertEquals(0, page.newsAdapter.getFooterCount());

        page.mSwipeRefresh.setRefreshing(true);
        page.loadNextPage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(3), page.pageCounts.get(1022));
        assertEquals(5, page.adData.size());
        assertEquals("News 1022-3-1", page.adData.get(0).getTitle());
    }
}
