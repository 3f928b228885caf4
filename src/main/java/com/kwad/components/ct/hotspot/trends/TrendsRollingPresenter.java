/*
 * Drives the rolling trend-name strip over the hotspot feed: its scrolling, visibility, alpha and
 * clickability. onBind takes the pager, the hotspot list, the entry hotspot, the data fetcher and
 * the page callback from the caller context, then registers five listeners: the fetcher listener,
 * the gesture listener, the hotspot panel listener, the comment panel listener and the page change
 * listener. onUnbind removes all five. Visibility (VISIBLE or GONE) follows load starts,
 * comment-panel events and hotspot-panel events. Alpha and clickability follow whether the current
 * and adjacent pages are hotspots while paging. A click on the strip reports the click and
 * publishes hotspotList to every hotspotListListener, which is the event TrendsPanelPresenter uses
 * to open its panel.
 */
package com.kwad.components.ct.hotspot.trends;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.kwad.components.core.widget.page.PageCallback;
import com.kwad.components.ct.api.data.loader.DataFetcher;
import com.kwad.components.ct.api.data.loader.DataFetcherListener;
import com.kwad.components.ct.detail.photo.comment.CommentPanelListener;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.HomeBasePresenter;
import com.kwad.components.ct.home.HomeCallerContext;
import com.kwad.components.ct.home.loader.SimpleDataFetcherListener;
import com.kwad.components.ct.hotspot.HotspotListListener;
import com.kwad.components.ct.hotspot.HotspotPanelListener;
import com.kwad.components.ct.hotspot.SimpleHotspotPanelListener;
import com.kwad.components.ct.hotspot.view.TrendsRollingTextContainer;
import com.kwad.components.ct.report.AdEventReporter;
import com.kwad.components.ct.response.helper.PhotoInfoHelper;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.core.gesture.DefaultGestureListener;
import com.kwad.sdk.core.gesture.GestureListenerAdapter;

import java.util.List;

public final class TrendsRollingPresenter extends HomeBasePresenter {
    public SlidePlayViewPager viewPager;
    /**
     * The list is captured once in onBind and is both shown by the rolling text and sent to the
     * list listeners on click.
     */
    public List<HotspotInfo> hotspotList;
    public HotspotInfo mHotspotInfo;
    public DataFetcher pageAdapter;
    public PageCallback pageCallback;
    public RelativeLayout rollingContainer;
    public TrendsRollingTextContainer trendNameLayout;
    /**
     * Set by the first onVisible and never reset, including in onUnbind.
     */
    public boolean hasReported;
    public final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public final void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Any state other than 0 (ViewPager's idle state) means dragging or settling:
            // scrolling stops and clicks are disabled, while onPageScrolled controls alpha during
            // the move.
            if (state != 0) {
                TrendsRollingPresenter.this.trendNameLayout.stopScroll();
                TrendsRollingPresenter.this.rollingContainer.setClickable(false);
                return;
            }
            // Once the pager is idle, the settled page alone decides the state: a hotspot page
            // makes the strip opaque, scrolling and clickable, and any other page, or no data,
            // makes it transparent and inert.
            CtAdTemplate currentData = TrendsRollingPresenter.this.viewPager.getCurrentData();
            if (currentData == null || !PhotoInfoHelper.isHotspot(currentData)) {
                TrendsRollingPresenter.this.trendNameLayout.stopScroll();
                TrendsRollingPresenter.this.rollingContainer.setAlpha(0.0f);
                TrendsRollingPresenter.this.rollingContainer.setClickable(false);
                return;
            }
            TrendsRollingPresenter.this.trendNameLayout.startScroll();
            TrendsRollingPresenter.this.rollingContainer.setAlpha(1.0f);
            TrendsRollingPresenter.this.rollingContainer.setClickable(true);
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int adjacentItem;
            float leaveAlpha;
            // The offset is clamped to 0..1 so the fade formulas below stay within -1..1 before
            // their own clamping.
            if (positionOffset < 0.0f) {
                positionOffset = 0.0f;
            } else if (positionOffset > 1.0f) {
                positionOffset = 1.0f;
            }
            int currentItem = TrendsRollingPresenter.this.viewPager.getCurrentItem();
            // When the current item is past position, the pager is moving back toward the previous
            // page; otherwise the neighbour is the next page. For example, current 3 and position
            // 2 gives neighbour 2, while current 3 and position 3 gives neighbour 4.
            if (currentItem > position) {
                adjacentItem = currentItem - 1;
            } else {
                adjacentItem = currentItem + 1;
            }
            CtAdTemplate currentTemplate = TrendsRollingPresenter.this.viewPager.getData(currentItem);
            CtAdTemplate adjacentTemplate = TrendsRollingPresenter.this.viewPager.getData(adjacentItem);
            // If either page has no data, alpha is left unchanged.
            if (currentTemplate == null || adjacentTemplate == null) {
                return;
            }
            // Fade the rolling container while scrolling between hotspot and non-hotspot pages
            if (PhotoInfoHelper.isHotspot(currentTemplate) && PhotoInfoHelper.isHotspot(adjacentTemplate)) {
                TrendsRollingPresenter.this.rollingContainer.setAlpha(1.0f);
            } else if (PhotoInfoHelper.isHotspot(currentTemplate) || PhotoInfoHelper.isHotspot(adjacentTemplate)) {
                if (PhotoInfoHelper.isHotspot(currentTemplate) && !PhotoInfoHelper.isHotspot(adjacentTemplate)) {
                    if (currentItem > position) {
                        // Leaving a hotspot, the strip fades out over the first half of the swipe.
                        // Going forward with current 3, position 3 and offset 0.2 gives
                        // (0.5-0.2)*2 = 0.6, and any offset of 0.5 or more gives 0. Going back,
                        // offset 0.8 gives (0.8-0.5)*2 = 0.6.
                        leaveAlpha = (positionOffset - 0.5f) * 2.0f;
                    } else {
                        leaveAlpha = (0.5f - positionOffset) * 2.0f;
                    }
                    // The clamp keeps alpha at 0 for the half of the swipe where the raw value is
                    // negative. Because the offset lies in 0..1, the raw value never exceeds 1.
                    float alpha = leaveAlpha >= 0.0f ? leaveAlpha : 0.0f;
                    if (alpha > 1.0f) {
                        alpha = 1.0f;
                    }
                    TrendsRollingPresenter.this.rollingContainer.setAlpha(alpha);
                } else if (!PhotoInfoHelper.isHotspot(currentTemplate) && PhotoInfoHelper.isHotspot(adjacentTemplate)) {
                    // Entering a hotspot mirrors the leaving case: alpha stays 0 for the first
                    // half and reaches 1 at the end. Going forward with offset 0.75 gives
                    // (0.75-0.5)*2 = 0.5.
                    float enterAlpha = currentItem > position ? (0.5f - positionOffset) * 2.0f : (positionOffset - 0.5f) * 2.0f;
                    float alpha = enterAlpha >= 0.0f ? enterAlpha : 0.0f;
                    if (alpha > 1.0f) {
                        alpha = 1.0f;
                    }
                    TrendsRollingPresenter.this.rollingContainer.setAlpha(alpha);
                }
            } else {
                TrendsRollingPresenter.this.rollingContainer.setAlpha(0.0f);
            }
        }
    };
    public final GestureListenerAdapter gestureListener = new DefaultGestureListener() {
        @Override
        public final void onVisible() {
            // The entry is reported only once
            if (TrendsRollingPresenter.this.hasReported) {
                return;
            }
            TrendsRollingPresenter.this.hasReported = true;
            // Reports the show with the entry hotspot captured in onBind, not with the hotspot of
            // the current page.
            AdEventReporter.getInstance().reportShow(TrendsRollingPresenter.this.callerContext.mSceneImpl, TrendsRollingPresenter.this.mHotspotInfo);
        }
    };
    public final CommentPanelListener commentCallback = new CommentPanelListener() {
        @Override
        public final void onShow() {
            // The strip is hidden while the comment panel is open and shown again when the panel
            // closes.
            TrendsRollingPresenter.this.hideRollingView();
        }

        @Override
        public final void onClose() {
            TrendsRollingPresenter.this.showRollingView();
        }
    };
    public final HotspotPanelListener hotspotListener = new SimpleHotspotPanelListener() {
        @Override
        public final void onHotspotSelected(int i) {
            TrendsRollingPresenter.this.showRollingView();
        }

        @Override
        public final void onPanelDismissed() {
            // Dismissing the hotspot panel and clicking an item in it both hide the strip; only
            // onHotspotSelected shows it again.
            TrendsRollingPresenter.this.hideRollingView();
        }

        @Override
        public final void onItemClick(View view, HotspotInfo hotspotInfo, int i) {
            TrendsRollingPresenter.this.hideRollingView();
        }
    };
    public final DataFetcherListener templateCallback = new SimpleDataFetcherListener() {
        @Override
        public final void onLoadFinish(boolean isRefresh, int startPosition, int count) {
            super.onLoadFinish(isRefresh, startPosition, count);
            // Only a load that starts at position 0 resets the strip, and it does so from whether
            // the first template is a hotspot. An empty or null list leaves the strip as it is.
            if (startPosition == 0) {
                List<CtAdTemplate> templates = TrendsRollingPresenter.this.pageAdapter.getDataList();
                if (templates == null || templates.size() <= 0) {
                    return;
                }
                if (PhotoInfoHelper.isHotspot(templates.get(0))) {
                    TrendsRollingPresenter.this.rollingContainer.setAlpha(1.0f);
                    TrendsRollingPresenter.this.rollingContainer.setClickable(true);
                    TrendsRollingPresenter.this.showRollingView();
                    return;
                }
                // The strip becomes VISIBLE but transparent and unclickable, so onPageScrolled can
                // later fade it in when paging toward a hotspot. If it were GONE, those alpha
                // changes would not be seen.
                TrendsRollingPresenter.this.rollingContainer.setAlpha(0.0f);
                TrendsRollingPresenter.this.rollingContainer.setClickable(false);
                TrendsRollingPresenter.this.trendNameLayout.stopScroll();
                TrendsRollingPresenter.this.rollingContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onLoadStart(boolean z, boolean z2, int i, int i2) {
            // When the second flag is true the load start is ignored; otherwise the strip is
            // hidden until onLoadFinish decides its state.
            if (z2) {
                return;
            }
            TrendsRollingPresenter.this.hideRollingView();
        }
    };

    /**
     * Changes only scrolling and visibility, so a visible strip can still be transparent and
     * unclickable if alpha and clickability were last set that way.
     */
    private void showRollingView() {
        this.trendNameLayout.startScroll();
        this.rollingContainer.setVisibility(View.VISIBLE);
    }

    private void hideRollingView() {
        this.trendNameLayout.stopScroll();
        this.rollingContainer.setVisibility(View.GONE);
    }

    private void notifyHotspotList() {
        for (HotspotListListener listener : this.callerContext.hotspotListListeners) {
            listener.onShowHotspotList(this.hotspotList);
        }
    }

    @Override
    public final void onBind() {
        // trendNameLayout comes from onCreate, so onCreate must run before onBind or setTrendList
        // has no view to fill.
        super.onBind();
        HomeCallerContext callerContext = this.callerContext;
        this.viewPager = callerContext.slidePlayViewPager;
        this.hotspotList = callerContext.hotspotList;
        this.mHotspotInfo = callerContext.mEntryHotspotInfo;
        this.pageAdapter = callerContext.dataFetcher;
        this.pageAdapter.addListener(templateCallback);
        this.pageCallback = this.callerContext.homeDataHolder.pageCallback;
        this.pageCallback.registerListener(this.gestureListener);
        this.callerContext.hotspotPanelListeners.add(this.hotspotListener);
        this.callerContext.homeDataHolder.commentPanelListeners.add(this.commentCallback);
        this.trendNameLayout.setTrendList(this.hotspotList);
        this.viewPager.addOnPageChangeListener(this.onPageChangeListener);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.rollingContainer = (RelativeLayout) findViewById(R.id.ksad_trends_rolling_container);
        this.trendNameLayout = (TrendsRollingTextContainer) findViewById(R.id.ksad_trends_rolling_trend_name_layout);
        // Clicks arrive only while the container is clickable, which the page, scroll and load
        // callbacks switch on and off. The report is sent before the listeners open the panel.
        this.rollingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdEventReporter.getInstance().reportClick(TrendsRollingPresenter.this.callerContext.mSceneImpl, TrendsRollingPresenter.this.mHotspotInfo);
                TrendsRollingPresenter.this.notifyHotspotList();
            }
        });
    }

    @Override
    public final void onUnbind() {
        // Every registration made in onBind is undone here, and the rolling text container is
        // released.
        super.onUnbind();
        this.callerContext.homeDataHolder.commentPanelListeners.remove(this.commentCallback);
        this.callerContext.hotspotPanelListeners.remove(this.hotspotListener);
        this.pageCallback.unregisterListener(this.gestureListener);
        this.trendNameLayout.release();
        this.pageAdapter.removeListener(this.templateCallback);
        this.viewPager.removeOnPageChangeListener(this.onPageChangeListener);
    }
}
