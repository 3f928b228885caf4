/*
 * Shows a pull-to-refresh, endlessly scrolling list of content items for one channel, fetched page
 * by page from a native content SDK. initView2 builds the list and adapter, then creates the
 * manager, which requests the first page. Pull-to-refresh and reaching the bottom each request the
 * next page. Results arrive through the listener callbacks: they add to adData (or replace it
 * while the refresh spinner shows), remove the loading footer and stop the spinner after a delay.
 * Callbacks do nothing once the bound views have been cleared to null.
 */
package com.landelor.camera.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.landelor.base.framework.BaseMvpFragment;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.camera.allentertain.R;
import com.components.BottomListenerRecycler;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.BasePresenter;
import defaultpackage.ActivityItem;
import defaultpackage.Logger;
import defaultpackage.PopupCounter;
import defaultpackage.NewsView;
import defaultpackage.NewsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class NewsDetailFragment extends BaseMvpFragment implements NewsView, NativeCPUManager.CPUAdListener {
    public static final String logTag = NewsDetailFragment.class.getSimpleName();
    private static final String CHANNEL_ID = "channel_id_key";
    private static final String SHOW_TITLE = "show_title_key";
    @BindView(R.id.rv_news)
    public BottomListenerRecycler rvNews;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    public NewsAdapter newsAdapter;
    public View footerView;
    /**
     * Items shown by the adapter; onAdLoaded adds to it, onDisLikeAdClick removes from it, and
     * each change is followed by notifyDataSetChanged.
     */
    public List<IBasicCPUData> adData = new ArrayList<>();

    public int channelId;


    /**
     * Static accessors the bottom-scroll listener in initListener uses to reach the adapter and
     * footer.
     */
    public static NewsAdapter getNewsAdapter(NewsDetailFragment newsDetailFragment) {
        return newsDetailFragment.newsAdapter;
    }

    public static View getFooterView(NewsDetailFragment newsDetailFragment) {
        return newsDetailFragment.footerView;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenters.add(new ActivityItem(getActivity()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_detail_layout;
    }

    @Override
    public void initData() {
    }

    public NativeCPUManager cpuManager;

    /**
     * Must run after initRecyclerView, because loading a page leads to callbacks that use
     * newsAdapter and footerView.
     */
    public final void initCpuManager() {
        cpuManager = new NativeCPUManager(getActivity(), "YOUR_BAIDU_APP_ID", this);
        Log.e(logTag, "initCpuManager end");
        loadNextPage();
    }

    public int currentChannel = 0;
    /**
     * Last requested page number per channel id; a channel starts at 0, so its first request asks
     * for page 1.
     */
    public HashMap<Integer, Integer> pageCounts = new HashMap();

    /**
     * Increments the stored page for currentChannel and requests that page: with {3: 0}, the map
     * becomes {3: 1} and page 1 of channel 3 is loaded, and the next call loads page 2.
     * Pull-to-refresh also goes through here, so it advances the page too.
     */
    public void loadNextPage() {
        Integer integer = pageCounts.get(currentChannel);
        int loadPage = integer == null ? 0 : integer;
        loadPage++;
        pageCounts.put(currentChannel, loadPage);
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
// 没有保存的用户 ID 时，生成一个 16 位的 ID 并保存
        String oaid = PopupCounter.getCustomUserId();
        if (TextUtils.isEmpty(oaid)) {
            oaid = UUID.randomUUID().toString();
            // A UUID string without dashes has 32 hex characters; the first 16 are kept.
            oaid = oaid.replace("-", "").substring(0, 16);
            PopupCounter.saveCustomUserId(oaid);
        }
        builder.setCustomUserId(oaid);
        cpuManager.setRequestParameter(builder.build());
        // A request times out after 10 seconds.
        cpuManager.setRequestTimeoutMillis(10000);
        cpuManager.loadAd(loadPage,currentChannel, true);
        Logger.log("wsLog", "mCurrentChannel: " + currentChannel + " pageIndex: " + loadPage);
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        // A null view field means the views were unbound (the binding's unbind sets them to null),
        // so a late callback is ignored.
        if (mSwipeRefresh == null) {
            return;
        }
        newsAdapter.removeFooterView(footerView);
        // While the refresh spinner shows, the old items are cleared, so the new page replaces the
        // list instead of extending it.
        if (mSwipeRefresh.isRefreshing()) {
            adData.clear();
            newsAdapter.notifyDataSetChanged();
        }
        if (list != null && list.size() > 0) {
            adData.addAll(list);
            newsAdapter.notifyDataSetChanged();
        }
        stopRefreshDelayed();
        rvNews.requestLayout();
    }


    @Override
    public void onAdError(String message, int code) {
        if (mSwipeRefresh == null) {
            return;
        }
        // On failure the footer is removed and the spinner stopped; the items already shown stay
        // in place.
        newsAdapter.removeFooterView(footerView);
        stopRefreshDelayed();
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onLpCustomEventCallBack(HashMap<String, Object> customEvent, NativeCPUManager.DataPostBackListener listener) {
    }

    @Override
    public void onExitLp() {
    }



    @Override
    public void onDisLikeAdClick(int position, String reason) {
        if (mSwipeRefresh == null) {
            return;
        }
        Logger.log(logTag, "onMisLikeAdClick: position = " + position + ", reaason = " + reason);
        // position must be a valid index into adData, or remove throws.
        adData.remove(position);
        newsAdapter.notifyDataSetChanged();
        Toast.makeText(getActivity(), "将为你减少类似热门内容", Toast.LENGTH_SHORT).show();
    }



    public final void initRecyclerView() {
        LinearLayoutManager layoutManger = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvNews.setLayoutManager(layoutManger);
        newsAdapter = new NewsAdapter(R.layout.item_news_result, adData);
        newsAdapter.bindRecyclerView(rvNews);
        footerView = getLayoutInflater().inflate(R.layout.footer_news_result, null);
        mSwipeRefresh.setColorSchemeResources(R.color.sf_color);
        // Starts the spinner, so onAdLoaded treats the first page as a refresh.
        mSwipeRefresh.setRefreshing(true);
        Log.e(logTag, "initRecyclerView end");
    }

    public final void stopRefreshDelayed() {
        // Hides the spinner 800 ms later on the UI thread; the null check covers views that were
        // unbound in the meantime.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        }, 800);
    }


    /**
     * Stores the channel and title flag as fragment arguments, which initView2 reads back.
     */
    public static NewsDetailFragment newInstance(int channelId, boolean showTitle) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle arg = new Bundle();
        arg.putInt(CHANNEL_ID, channelId);
        arg.putBoolean(SHOW_TITLE, showTitle);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void initView2(View view) {
        Bundle arg = getArguments();
        // Without arguments nothing is set up and no content is loaded.
        if (arg == null) {
            return;
        }
        channelId = arg.getInt(CHANNEL_ID, 0);
        arg.getBoolean(SHOW_TITLE, false);
        currentChannel = channelId;
        // Resets the count, so the first loadNextPage asks for page 1.
        pageCounts.put(currentChannel, 0);
        initRecyclerView();
        initCpuManager();
    }


    @Override
    public void initListener(View view) {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNextPage();
            }
        });
        rvNews.setOnBottomCallback(new BottomListenerRecycler.OnBottomCallback() {
            @Override
            public void onBottom() {
                // Shows the loading footer before requesting the next page; onAdLoaded or
                // onAdError removes it again.
                getNewsAdapter(NewsDetailFragment.this).addFooter(getFooterView(NewsDetailFragment.this));
                loadNextPage();
            }
        });
    }

    @Override
    public boolean isPreloadEnabled() {
        return false;
    }
}
