package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.landelor.camera.mvp.view.fragment.NewsDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** News feed: the first channel's page asks the Baidu feed for page 1, and the items it hands back fill the list. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void feedItemsShowInTheFirstChannelsList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment news = NewsFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        NewsDetailFragment page = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsDetailFragment && ((NewsDetailFragment) f).channelId == 1022) {
                page = (NewsDetailFragment) f;
            }
        }
        assertEquals(Integer.valueOf(1), page.pageCounts.get(1022));
        assertEquals(5, page.adData.size());
        assertEquals("News 1022-1-1", page.adData.get(0).getTitle());
        assertTrue(page.newsAdapter.getItemCount() >= 5);

        page.rvNews.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.rvNews.layout(0, 0, 1080, 1920);
        assertTrue(page.rvNews.getChildCount() > 0);
    }
}
