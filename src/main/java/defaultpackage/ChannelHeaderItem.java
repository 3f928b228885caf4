package defaultpackage;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presenter of the channel screen. The history grid shows the stored recently used channels,
 * newest first, or the default hot channels while none is stored; the other grid shows every
 * remaining channel. A picked channel is stored as recently used.
 */
public class ChannelHeaderItem extends BasePresenter<ChannelTypeView> {

    public ChannelHeaderItem(Context context) {
        super(context);
    }

    public List<ChannelBean> historyChannels() {
        List<ChannelBean> stored = TabManager.getInstance().loadTabs();
        if (stored == null || stored.isEmpty()) {
            return null;
        }
        List<ChannelBean> sorted = new ArrayList<>(stored);
        Collections.sort(sorted);
        return sorted;
    }

    public void loadHistoryChannels() {
        ChannelTypeView view = getView();
        if (view == null) {
            return;
        }
        List<ChannelBean> history = historyChannels();
        if (history == null) {
            view.showHistoryChannels(TabManager.getInstance().defaultTabs(), true);
        } else {
            view.showHistoryChannels(history, false);
        }
    }

    public void loadMoreChannels() {
        ChannelTypeView view = getView();
        if (view == null) {
            return;
        }
        List<ChannelBean> shown = historyChannels();
        if (shown == null) {
            shown = TabManager.getInstance().defaultTabs();
        }
        List<ChannelBean> more = new ArrayList<>();
        for (ChannelBean channel : TabManager.getInstance().getTabs()) {
            boolean inHistory = false;
            for (ChannelBean used : shown) {
                if (used.getChannelId() == channel.getChannelId()) {
                    inHistory = true;
                    break;
                }
            }
            if (!inHistory) {
                more.add(channel);
            }
        }
        view.showMoreChannels(more);
    }

    public void onChannelSelected(ChannelBean channel) {
        TabManager.getInstance().saveTab(channel);
    }
}
