/*
 * Shows a one-row strip of news channels above a pager of per-channel news pages, with a content
 * ad view placed in its own container. initView2 sets up the device id and the content view, then
 * setupChannels builds one channel list that feeds both the strip and the pager. A tap on the
 * strip moves the pager, and a page change moves the strip highlight. Visibility hints, onResume
 * and onStop drive timing events that pair reportTabStart with reportTabEnd through tabReported
 * and tabStartTime. When the fragment becomes visible and the host's timeout has elapsed, a video
 * ad may be shown.
 */
package com.components;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.landelor.base.framework.BaseMvpFragment;
import com.landelor.camera.mvp.view.fragment.NewsDetailFragment;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.camera.allentertain.R;
import com.gyf.immersionbar.ImmersionBar;

import defaultpackage.AdCallback;
import defaultpackage.AppState;
import defaultpackage.BaseItemAdapter;
import defaultpackage.BasePresenter;
import defaultpackage.ChannelBean;
import defaultpackage.ChannelItem;
import defaultpackage.ChannelSelectEvent;
import defaultpackage.EventTracker;
import defaultpackage.Logger;
import defaultpackage.NewsTypeAdapter;
import defaultpackage.TabManager;
import defaultpackage.VideoAdController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class NewsFragment extends BaseMvpFragment implements AdCallback {

    @BindView(R.id.rv_type)
    public RecyclerView rvType;

    @BindView(R.id.container_news)
    public RelativeLayout containerNews;

    @BindView(R.id.viewPager)
    public ViewPagerSlideForbid mViewPager;

    /**
     * Null until initView2 runs; afterwards it is forwarded pause, resume, destroy and back-key
     * calls.
     */
    public CpuAdView cpuAdView;
    /**
     * Made in createPresenters and added to the presenter list; setUserVisibleHint checks it for
     * null because hints can arrive before it exists.
     */
    public VideoAdController adLoader;

    public String deviceUuid;

    public NewsTypeAdapter newsTypeAdapter;
    /**
     * Set only by reportTabStart; reportTabEnd subtracts it from tabStopTime to get the read time.
     */
    public long tabStartTime;
    public long tabStopTime;
    /**
     * True between a start and its end, so repeated starts keep the first clock and an end reports
     * only once.
     */
    public boolean tabReported;
    /**
     * Zero until the view is built, which mutes NewsShowTime; afterwards it is reset whenever the
     * fragment becomes visible.
     */
    public long viewCreateTime;
    public boolean firstResume = true;
    /**
     * Holds the latest visibility hint so onResume can restart tab timing that onStop ended.
     */
    public boolean pendingTabStart;

    public final static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        adLoader = new VideoAdController(getActivity(), 32768L, "pageSwitchadnew", "new");
        presenters.add(adLoader);
    }

    /**
     * Stamps the time and tracks entry only when no timing is already running.
     */
    public void reportTabStart() {
        if (!tabReported) {
            tabStartTime = System.currentTimeMillis();
            tabReported = true;
            EventTracker.track("BaiduRead", "FunctionEntrance", "tab");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initView2(View rootView) {
        deviceUuid = AppState.getDeviceUuid();
        // The id is made only when none is stored, e.g. 123e4567-e89b-12d3-a456-426614174000
        // becomes 123e4567e89b12d3, the first 16 characters with dashes removed.
        if (TextUtils.isEmpty(deviceUuid)) {
            deviceUuid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            AppState.saveDeviceUuid(deviceUuid);
        }
        cpuAdView = new CpuAdView(getActivity());
        // The content view goes into the container before the channels are built.
        containerNews.addView(cpuAdView);
        setupChannels();
        // Setting this nonzero here turns on the NewsShowTime reporting in setUserVisibleHint.
        viewCreateTime = System.currentTimeMillis();

    }

    /**
     * The hot channel, then the three channels used last on the channel screen (TabManager), or
     * three fixed ones while none is used; a channel picked there shows here through its event.
     */
    public final List<ChannelItem> setupChannels() {
            List<ChannelItem> channels = new ArrayList<>();
            channels.add(new ChannelItem(1022, "热门"));
            List<ChannelBean> used = TabManager.getInstance().loadTabs();
            if (used == null || used.isEmpty()) {
            channels.add(new ChannelItem(2011, "金曲"));
            channels.add(new ChannelItem(2015, "养生"));
            channels.add(new ChannelItem(1080, "本地"));
            } else {
                // Sorted by ChannelBean's own ordering, and at most three are taken, so the list
                // holds 3 to 5 entries with the hot entry first and the all entry last.
                Collections.sort(used);
                for (int i = 0; i < used.size() && i < 3; i++) {
                    channels.add(new ChannelItem(used.get(i).getChannelId(), used.get(i).getName()));
                }
            }
            channels.add(new ChannelItem(1043, "全部>"));

            newsTypeAdapter = new NewsTypeAdapter(R.layout.item_news_type, channels);
            // The span count equals the entry count, so every channel fits in one row; e.g. two
            // used channels give four columns.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), channels.size());
            rvType.setLayoutManager(layoutManager);

            newsTypeAdapter.attachRecyclerView(rvType);
            newsTypeAdapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseItemAdapter adapter, View view, int position) {

                    // The all entry is matched by its label, not by position, and has no pager
                    // page.
                    if ("全部>".equals(newsTypeAdapter.getItem(position).getName())) {
                        startActivity(new Intent(getActivity(), ChannelSortActivity.class));
                    } else {
                        // Strip position equals pager index because pages are built for every
                        // entry but the last.
                        mViewPager.setCurrentItem(position);
                    }

                    if (position >= 0 && position < channels.size()) {
                        EventTracker.track("ChannelSelect", "ChannelItem",
                                channels.get(position).getName());
                    }
                }
            });

            // Each call makes a new adapter and a new page list for the pager.
            setupNewsPages(channels);
            return channels;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelect(ChannelSelectEvent event) {
        // Rebuilds strip and pager from the stored channels, then jumps to the page whose id
        // matches; with no match the pager stays on page 0, and with duplicate ids the last match
        // wins.
        List<ChannelItem> channels = setupChannels();
        for (int i = 0; i < channels.size() - 1; i++) {
            if (channels.get(i).getId() == event.getChannelId()) {
                mViewPager.setCurrentItem(i);
            }
        }
    }

    public final void setupNewsPages(List<ChannelItem> channels) {
        if (channels == null || channels.isEmpty()) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        // the last channel opens the channel sort screen and gets no page
        for (int i = 0; i < channels.size() - 1; i++) {
            fragments.add(NewsDetailFragment.newInstance(channels.get(i).getId(), false));
        }
        mViewPager.setSlide(false);
        // Pages come from the child fragment manager, and getItemId returns the channel id, so
        // FragmentPagerAdapter tags each page by channel and reuses an existing fragment with the
        // same id instead of calling getItem.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public long getItemId(int position) {
                return channels.get(position).getId();
            }
        });
        // The pager is reset to the first page on every rebuild.
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions here run only over the pages, so the all entry is never highlighted
                // this way.
                newsTypeAdapter.setSelectedItem(channels.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onAdLoad(String adId) {

    }

    @Override
    public void onAdLoaded(String adId) {

    }

    @Override
    public void onAdClicked(String adId, String adTitle) {

    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null && cpuAdView != null) {
            cpuAdView.onDestroy();
        }
        if (adLoader != null) {
            adLoader.isAdReady();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && cpuAdView != null) {
            cpuAdView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // the first resume after creation is skipped
        if (firstResume) {
            firstResume = false;
            return;
        }
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
        // Restarts timing only when the last hint said visible, so a hidden fragment does not
        // count time after returning from the background.
        if (pendingTabStart) {
            reportTabStart();
        }
    }

    @Override
    public void onStop() {
        // Ends timing so time spent in the background is not counted.
        reportTabEnd();
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Logger.debug("ContentPage", NewsFragment.class.getSimpleName() + " visible: " + isVisibleToUser);
        if (isVisibleToUser) {
            // The ad is tried only when the host is MainActivity and its timeout has elapsed; on
            // success the current time is stored as the host's start time.
            if (adLoader != null && getActivity() instanceof MainActivity && ((MainActivity) getActivity()).isTimeoutElapsed()) {
                boolean showOut = adLoader.showAdWithCallback(getActivity(), null);
                if (showOut) {
                    ((MainActivity) getActivity()).setStartTime(System.currentTimeMillis());
                }
            }
        }
        pendingTabStart = isVisibleToUser;

        //tab浏览时长
        if (viewCreateTime > 0L) {
            if (pendingTabStart) {
                viewCreateTime = System.currentTimeMillis();
            } else {
                long tabReadTime = System.currentTimeMillis() - viewCreateTime;
                EventTracker.track("NewsShowTime",
                        "functionEntrance", "Tab",
                        "NewsShowTime", String.valueOf(tabReadTime / 1000L));
            }
        }

        if (!isVisibleToUser) {
            reportTabEnd();
        } else {
            reportTabStart();
            initImmersionBar();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.status_bar_view)
                .init();
    }

    /**
     * Reports only when a start is pending, but it always clears the flag, so a second call sends
     * nothing.
     */
    public final void reportTabEnd() {
        if (tabReported) {
            tabStopTime = System.currentTimeMillis();
            long tabReadTime = tabStopTime - tabStartTime;
            EventTracker.track("BaiduReadTime", "FunctionEntrance", "tab",
                    "BaiduReadTime", String.valueOf(tabReadTime / 1000L));
        }
        tabReported = false;
    }

    /**
     * Fragment has no onKeyDown of its own, so this runs only when something calls it directly.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return handleKeyBack(keyCode, event);
    }

    /**
     * Returns true only when the content view consumed the key.
     */
    public boolean handleKeyBack(int keyCode, KeyEvent event) {
        // The content view gets the back key first, set up in initView2.
        if (cpuAdView.onKeyBackDown(keyCode, event)) {
            return true;
        }
        return false;
    }
}
