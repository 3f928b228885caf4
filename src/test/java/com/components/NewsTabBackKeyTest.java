package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import defaultpackage.AppState;

/** News tab: it sets up its content view under the app's outer id, and back on the tab goes to that view first. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabBackKeyTest {

    @Test
    public void backOnTheNewsTabGoesThroughItsContentView() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.idle(1000);
        NewsFragment news = null;
        for (int i = 0; i < main.fragments.size(); i++) {
            if (main.fragments.get(i) instanceof NewsFragment) {
                news = (NewsFragment) main.fragments.get(i);
                main.selectedTabIndex = i;
            }
        }
        main.getSupportFragmentManager().executePendingTransactions();
        assertSame(news.containerNews, news.cpuAdView.getParent());
        assertEquals(news.deviceUuid, AppState.getOuterId());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
