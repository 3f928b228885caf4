/*
 * Shows two three-column grids of channels, filled by the ChannelHeaderItem presenter: a history
 * list and a list of further channels. createPresenters creates that presenter, and initView2 asks
 * it to load both lists. The presenter answers through showHistoryChannels and showMoreChannels,
 * which each replace their grid's adapter with a new one. Tapping an item in either grid stamps
 * the channel with the current time, reports it to the presenter, broadcasts a ChannelSelectEvent
 * and navigates to the news page for that channel. initView2 uses headerItem, so createPresenters
 * must have run before it.
 */
package com.landelor.camera.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.landelor.base.framework.BaseMvpFragment;
import com.camera.allentertain.R;

import defaultpackage.ChannelBean;
import defaultpackage.ChannelHeaderItem;
import defaultpackage.ChannelSelectEvent;
import defaultpackage.ChannelSortAdapter;
import defaultpackage.ChannelTypeView;
import defaultpackage.BasePresenter;
import defaultpackage.RecyclerClickHelper;
import defaultpackage.PageNavigator;
import defaultpackage.EventDispatcher;

import java.text.ParseException;
import java.util.List;

public class ChannelTypeFragment extends BaseMvpFragment implements ChannelTypeView {

    @BindView(R.id.tv_used_history)
    public TextView mTvUsedHistory;
    @BindView(R.id.recycler_history)
    public RecyclerView mRecyclerHistory;
    @BindView(R.id.recycler_more)
    public RecyclerView mRecyclerMore;

    /**
     * Null until the presenter first delivers a list; the click handlers check this, so taps
     * before then are ignored.
     */
    public ChannelSortAdapter historyAdapter;
    public ChannelSortAdapter moreAdapter;
    public ChannelHeaderItem headerItem;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_type_layout;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showHistoryChannels(List<ChannelBean> channels, boolean isHot) {
        // The header text switches between two fixed labels according to isHot.
        mTvUsedHistory.setText(isHot ? "热门使用" : "最近使用");
        // A new adapter is built on every call, so the click handler always reads from the list
        // most recently shown; the third argument is false here and true for the other grid.
        historyAdapter = new ChannelSortAdapter(getActivity(), channels, false);
        mRecyclerHistory.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreChannels(List<ChannelBean> channels) {
        moreAdapter = new ChannelSortAdapter(getActivity(), channels, true);
        mRecyclerMore.setAdapter(moreAdapter);
        moreAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void createPresenters(List<BasePresenter> storage) {
        // headerItem is kept in a field as well as in storage because initView2 and both click
        // handlers call it directly.
        headerItem = new ChannelHeaderItem(getActivity());
        storage.add(headerItem);
    }

    @Override
    public void initView2(View mRootView) {
        headerItem.loadHistoryChannels();
        headerItem.loadMoreChannels();

        // Each RecyclerView gets its own GridLayoutManager because one layout manager instance
        // cannot be attached to two RecyclerViews.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        GridLayoutManager gridLayoutManagerMore = new GridLayoutManager(getActivity(), 3);
        mRecyclerHistory.setLayoutManager(gridLayoutManager);
        mRecyclerMore.setLayoutManager(gridLayoutManagerMore);
        RecyclerClickHelper.of(mRecyclerHistory).setOnItemClickListener(new RecyclerClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position, long id) throws ParseException {

                if (historyAdapter != null) {
                    ChannelBean channel = (ChannelBean) historyAdapter.getItems().get(position);
                    // The time is set on the bean before onChannelSelected, so the presenter
                    // receives the updated last-used time.
                    channel.setLastUsedTime(System.currentTimeMillis());
                    headerItem.onChannelSelected(channel);
                    EventDispatcher.getDefault().post(new ChannelSelectEvent(channel.getChannelId()));
                    Bundle bundle = new Bundle();
                    // The news destination gets the channel id and a show-title flag of true in
                    // this bundle.
                    bundle.putInt("channel_id_key", channel.getChannelId());
                    bundle.putBoolean("show_title_key", true);
                    PageNavigator.of(getView()).navigate(R.id.action_to_news, bundle);
                }
            }
        });

        RecyclerClickHelper.of(mRecyclerMore).setOnItemClickListener(new RecyclerClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position, long id) throws ParseException {
                if (moreAdapter != null) {
                    ChannelBean channel = (ChannelBean) moreAdapter.getItems().get(position);
                    channel.setLastUsedTime(System.currentTimeMillis());
                    headerItem.onChannelSelected(channel);
                    EventDispatcher.getDefault().post(new ChannelSelectEvent(channel.getChannelId()));
                    Bundle bundle = new Bundle();
                    bundle.putInt("channel_id_key", channel.getChannelId());
                    bundle.putBoolean("show_title_key", true);
                    PageNavigator.of(getView()).navigate(R.id.action_to_news, bundle);
                }
            }
        });
    }
}
