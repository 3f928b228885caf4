/*
 * Keeps the channel tabs through a lazily built singleton. getTabs builds a fixed in-memory list
 * of twelve channels, and the stored list lives as JSON in AppState. loadTabs parses that JSON
 * into ChannelBean objects and returns null when nothing is stored. saveTab rewrites the stored
 * list, replacing any tab with the same count and keeping at most six.
 */
package defaultpackage;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TabManager implements TabSource {

    public static TabManager instance;

    public final List<ChannelBean> tabs = new ArrayList<>();

    public TabManager() {
        new ArrayList<>();
    }

    public static TabManager getInstance() {
        // Checked outside and again inside the lock, so only callers that arrive before creation
        // synchronize.
        if (instance == null) {
            synchronized (TabManager.class) {
                if (instance == null) {
                    instance = new TabManager();
                }
            }
        }
        return instance;
    }

    public List<ChannelBean> loadTabs() {
        String json = AppState.getTabsJson();
        // Missing or empty JSON gives null rather than an empty list; saveTab turns that null into
        // a new list.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            return JsonUtil.fromJson(json, new TypeToken<ArrayList<ChannelBean>>() {
            }.getType());
        }
    }

    public List<ChannelBean> defaultTabs() {
        // The same four channels that open getTabs' list.
        List<ChannelBean> list = new ArrayList<>();

        list.add(new ChannelBean("健康", 1043));
        list.add(new ChannelBean("养生", 2015));
        list.add(new ChannelBean("中医", 2014));
        list.add(new ChannelBean("广场舞", 1088));

        return list;
    }

    public List<ChannelBean> getTabs() {
        // Filled only on the first call; later calls return the same shared, mutable list.
        if (tabs.size() > 0)
            return tabs;
        tabs.add(new ChannelBean("健康", 1043));
        tabs.add(new ChannelBean("养生", 2015));
        tabs.add(new ChannelBean("中医", 2014));
        tabs.add(new ChannelBean("广场舞", 1088));

        tabs.add(new ChannelBean("金曲", 2011));
        tabs.add(new ChannelBean("流行舞", 2006));
        tabs.add(new ChannelBean("菜谱", 2016));
        tabs.add(new ChannelBean("茶道", 2017));
        tabs.add(new ChannelBean("乐器", 2019));
        tabs.add(new ChannelBean("本地", 1080));
        tabs.add(new ChannelBean("娱乐", 1001));
        tabs.add(new ChannelBean("野史", 2003));

        return tabs;
    }

    public void saveTab(ChannelBean tab) {
        List<ChannelBean> tabList = loadTabs();
        if (null == tabList)
            tabList = new ArrayList<>();
        for (int i = 0; i < tabList.size(); i++) {
            ChannelBean tab1 = tabList.get(i);
            // Tabs count as the same when getCount matches; the break stops after the first
            // removal, so the loop never reads indices shifted by it.
            if (tab1.getCount() == tab.getCount()) {
                tabList.remove(tab1);
                break;
            }
        }
        tabList.add(tab);
        // A brand-new tab added to six stored ones makes seven; sorting by ChannelBean's natural
        // order and dropping the last brings the list back to six. A replaced tab leaves the size
        // unchanged.
        if (tabList.size() > 6) {
            Collections.sort(tabList);
            tabList.remove(tabList.size() - 1);
        }
        String json = JsonUtil.toJson(tabList);
        AppState.setTabsJson(json);
    }
}
