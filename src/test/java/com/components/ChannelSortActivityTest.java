package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landelor.camera.mvp.view.fragment.ChannelTypeFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import defaultpackage.ChannelBean;

/** News channels: the hot channels until some are used, then the six used last, newest first; the rest below. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSortActivityTest {

    static ChannelTypeFragment open() {
        ChannelSortActivity activity = Robolectric.buildActivity(ChannelSortActivity.class).setup().get();
        return (ChannelTypeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    static List<Integer> ids(List<ChannelBean> channels) {
        List<Integer> ids = new ArrayList<>();
        for (ChannelBean channel : channels) {
            ids.add(channel.getChannelId());
        }
        return ids;
    }

    @Test
    public void usedChannelsComeFirstNewestOnTop() {
        ChannelTypeFragment first = open();
        assertEquals("热门使用", first.mTvUsedHistory.getText().toString());
        assertEquals(4, first.historyAdapter.getItems().size());
        assertEquals(8, first.moreAdapter.getItems().size());

        List<ChannelBean> more = new ArrayList<>(first.moreAdapter.getItems());
        for (int i = 0; i < 7; i++) {
            ChannelBean channel = more.get(i);
            channel.setLastUsedTime(1000L + i);
            first.headerItem.onChannelSelected(channel);
        }

        ChannelTypeFragment again = open();
        assertEquals("最近使用", again.mTvUsedHistory.getText().toString());
        List<Integer> used = ids(again.historyAdapter.getItems());
        assertEquals(6, used.size());
        assertEquals(more.get(6).getChannelId(), (int) used.get(0));
        assertEquals(more.get(1).getChannelId(), (int) used.get(5));
        assertFalse(used.contains(more.get(0).getChannelId()));
        List<Integer> rest = ids(again.moreAdapter.getItems());
        assertEquals(6, rest.size());
        assertTrue(rest.contains(more.get(0).getChannelId()));
        assertFalse(rest.contains(more.get(6).getChannelId()));
    }
}
