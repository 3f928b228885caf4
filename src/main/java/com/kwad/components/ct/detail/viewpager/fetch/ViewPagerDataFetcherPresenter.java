/*
 * Drives data loading for the slide-play pager. onBind takes the shared page list and pager from
 * slidePlayContext, hooks page-change, edge-slide, pull-to-refresh and, in tube scenes, episode
 * listeners, then starts the first load. Requests go out through refresh and loadMore on the page
 * list, and results come back through pageLoadListener, which pushes the list into the pager and
 * closes its loading state. Selecting a page near either end preloads more items. onUnbind
 * detaches the page-change, list and episode listeners, cancels the pending delayed update and
 * releases the page list.
 */
package com.kwad.components.ct.detail.viewpager.fetch;

import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import com.kwad.components.ct.api.TubeEpisodeService;
import com.kwad.components.ct.api.page.list.PageList;
import com.kwad.components.ct.api.page.list.PageListListener;
import com.kwad.components.ct.api.tube.TubeEpisodeListener;
import com.kwad.components.ct.detail.viewpager.SlidePlayPagerAdapter;
import com.kwad.components.ct.detail.viewpager.SlidePlayPresenter;
import com.kwad.components.ct.detail.viewpager.SlidePlayTouchViewPager;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.loader.SimplePageListListener;
import com.kwad.components.ct.refreshview.RefreshLayout;
import com.kwad.components.ct.refreshview.RefreshView;
import com.kwad.components.ct.response.helper.PhotoInfoExtractor;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.cached.CacheTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.NetworkError;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于滑动播放页的数据获取
 */

public final class ViewPagerDataFetcherPresenter extends SlidePlayPresenter {
    public PageList<CtAdTemplate> pageList;
    public SlidePlayViewPager viewPager;
    /**
     * Null when the page has no pull-to-refresh container; every use checks for null first.
     */
    @Nullable
    public RefreshView refreshLayout;

    //是否支持上翻加载
    public boolean loadMoreEnabled;
    /**
     * Looked up once in onCreate and may be null, in which case episode listening is neither added
     * nor removed.
     */
    public TubeEpisodeService tubeService;

    public final RefreshLayout.OnRefreshListener refreshListener = new RefreshLayout.OnRefreshListener() {
        @Override
        public final void onRefresh() {
            refreshData();
        }
    };

    /**
     * A top-edge slide loads earlier items only when loadMoreEnabled, while a bottom-edge slide
     * always asks for the next page.
     */
    public final SlidePlayTouchViewPager.OnEdgeSlideListener touchListener = new SlidePlayTouchViewPager.OnEdgeSlideListener() {
        @Override
        public final void onTopEdgeSlide() {
            if (loadMoreEnabled) {
                pullLoadMore();
            }
        }

        @Override
        public final void onBottomEdgeSlide() {
            loadMore();
        }
    };

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public final void onPageSelected(final int position) {
            preloadIfNeeded();
        }
    };

    public final TubeEpisodeListener tubeListener = new TubeEpisodeListener() {
        @Override
        public final void onEpisodesLoaded(List<CtAdTemplate> list, TubeEpisode episode) {
            // Each template is wrapped in a CacheTemplate carrying the current scene before the
            // wrapped list replaces the page list items.
            List<CtAdTemplate> cacheList = new ArrayList<>();
            for (CtAdTemplate template : list) {
                cacheList.add(new CacheTemplate(template, slidePlayContext.mScene));
            }
            pageList.setItems(cacheList);
            // Jumps to the first template whose episode number equals the loaded episode; if none
            // matches, the current page stays as it is.
            for (CtAdTemplate template : cacheList) {
                if (episode.episodeNumber == PhotoInfoExtractor.getEpisodeNumber(template.photoInfo)) {
                    viewPager.setCurrentData(template, 0, true);
                    break;
                }
            }
            preloadIfNeeded();
        }
    };

    public final PageListListener pageLoadListener = new SimplePageListListener() {
        @Override
        public final void onStartLoading(boolean isRefresh, boolean hasMore, int newItemStartPosition, int newItemCount) {
            super.onStartLoading(isRefresh, hasMore, newItemStartPosition, newItemCount);
            viewPager.onLoadStart();
            // When new items start at position 4, the pager gets the whole current list and its
            // loading state is closed at once, before the load finishes.
            if (newItemStartPosition == 4) {
                viewPager.setDataList(pageList.getItems());
                viewPager.onLoadFinish();
            }
        }

        @Override
        public final void onFinishLoading(boolean isRefresh, int pageStart, int newCount) {
            super.onFinishLoading(isRefresh, pageStart, newCount);
            // A refresh stops the spinner and posts the list update 300 ms later, while other
            // loads update the pager right away below.
            if (isRefresh) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                viewPager.postDelayed(delayedUpdateTask, 300);
                return;
            }
            List<CtAdTemplate> newList = pageList.getItems();
            // On the first page, the start position comes from initPositionFunction over
            // the whole list.
            if (pageStart == 0) {
                viewPager.setInitialPosition(slidePlayContext.initPositionFunction.apply(newList));
            }
            // With a current item and upward loading enabled, the current item is set again so the
            // pager stays on it after earlier items are added; otherwise the pager just takes the
            // new list.
            if (viewPager.getCurrentData() != null && loadMoreEnabled) {
                viewPager.setCurrentData(viewPager.getCurrentData(), 0, false);
            } else {
                viewPager.updateDataList(pageList.getItems());
            }
            viewPager.onLoadFinish();
        }

        @Override
        public final void onError(int errorCode, String errorMsg) {
            // Only the data-empty error reaches the adapter, and only when it is a
            // SlidePlayPagerAdapter; every error still stops refreshing and closes the loading
            // state.
            if (NetworkError.DATA_EMPTY.errorCode == errorCode) {
                if (viewPager.getAdapter() instanceof SlidePlayPagerAdapter) {
                    ((SlidePlayPagerAdapter) viewPager.getAdapter()).onDataEmpty();
                }
            }

            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            viewPager.onLoadFinish();
        }
    };

    public final Runnable delayedUpdateTask = new Runnable() {
        @Override
        public final void run() {
            // Skips the update when the fragment no longer has a host, which can happen during the
            // 300 ms delay.
            if (slidePlayContext.fragment.getHost() == null) {
                return;
            }
            viewPager.setDataList(pageList.getItems());
            viewPager.onLoadFinish();
        }
    };

    @Override
    public final void onCreate() {
        super.onCreate();
        tubeService = com.kwad.sdk.components.Components.get(TubeEpisodeService.class);
    }

    private void preloadIfNeeded() {
        // Positions are real item indexes, compared against the adapter's real count.
        final int realPosition = viewPager.getRealPosition();
        final int itemCount = viewPager.getAdapter().getRealCount();
        if (itemCount <= 0) {
            return;
        }
        // Within the last three items a next page is requested; with 10 items, positions 7, 8 and
        // 9 qualify. Posting defers the request until after the page-change callback returns.
        if (realPosition >= itemCount - 3) {
            viewPager.post(new Runnable() {
                @Override
                public final void run() {
                    loadMore();
                }
            });
        }
        if (loadMoreEnabled) {
            // Positions 0 through 3 trigger a load of earlier items, again posted to the pager's
            // queue.
            if (realPosition <= 3) { //接近顶部时上翻预加载
                viewPager.post(new Runnable() {
                    @Override
                    public final void run() {
                        pullLoadMore();
                    }
                });
            }
        }

    }

    private void loadData() {
        Logger.d("ViewPagerDataFetcherPresenter", "loadData");
        // The first load passes 0 to refresh, whereas pull-to-refresh passes 1.
        pageList.refresh(0);
    }

    private void loadMore() {
        Logger.d("ViewPagerDataFetcherPresenter", "loadMore");
        pageList.loadMore(false);
    }

    private void refreshData() {
        Logger.d("ViewPagerDataFetcherPresenter", "loadData");
        pageList.refresh(1);
    }

    private void pullLoadMore() {
        Logger.d("ViewPagerDataFetcherPresenter", "pullLoadMore");
        pageList.loadMore(true);
    }

    @Override
    public final void onBind() {
        super.onBind();

        pageList = slidePlayContext.pageList;
        viewPager = slidePlayContext.viewPager;
        // These listeners are attached before loadData at the end of this method, so the first
        // load's callbacks are received.
        viewPager.addOnPageChangeListener(pageChangeListener);
        pageList.registerListener(pageLoadListener);

        refreshLayout = slidePlayContext.refreshLayout;
        loadMoreEnabled = slidePlayContext.loadMoreEnabled;

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshListener);
        }
        viewPager.addOnEdgeSlideListener(touchListener);

        // Episode events are listened to only in tube scenes.
        if (tubeService != null && com.kwad.sdk.core.scene.SceneUtils.isTubeScene(slidePlayContext.mScene.getPageScene())) {
            tubeService.addEpisodeListener(tubeListener);
        }
        loadData();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        if (tubeService != null) {
            tubeService.removeEpisodeListener(tubeListener);
        }
        viewPager.removeOnPageChangeListener(pageChangeListener);

        pageList.unregisterListener(pageLoadListener);
        // Removing delayedUpdateTask before release keeps a pending refresh update from touching
        // the pager after unbind.
        viewPager.removeCallbacks(delayedUpdateTask);
        pageList.release();
    }
}
