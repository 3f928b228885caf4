/*
 * Shows the hotspot list panel when a hotspot list is published, and passes the panel's events on
 * to the other registered listeners. onBind caches the pager, the holder and (when the data loader
 * is a HotspotDataLoader) the loader, then adds hotspotDataListener to
 * callerContext.hotspotListListeners. When that listener fires, showPanel binds the list together
 * with the current page's hotspot, attaches hotspotPanelListener and shows the panel found in
 * onCreate. Panel callbacks toggle the pager's scroll state and fan out to
 * callerContext.hotspotPanelListeners and then homeDataHolder.hotspotPanelCallbacks. onUnbind
 * releases the panel.
 */
package com.kwad.components.ct.hotspot.trends;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kwad.components.ct.api.data.loader.DataLoader;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.HomeBasePresenter;
import com.kwad.components.ct.home.HomeCallerContext;
import com.kwad.components.ct.home.HomeDataHolder;
import com.kwad.components.ct.hotspot.HotspotDataLoader;
import com.kwad.components.ct.hotspot.HotspotListListener;
import com.kwad.components.ct.hotspot.HotspotPanelListener;
import com.kwad.components.ct.hotspot.view.HotspotPanelLayout;
import com.kwad.components.ct.response.helper.PhotoInfoHelper;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.sdk.R;

import java.util.List;

public final class TrendsPanelPresenter extends HomeBasePresenter {
    public HomeDataHolder homeDataHolder;
    /**
     * Stays null when the data loader is not a HotspotDataLoader, and then an item click only
     * notifies listeners without switching hotspot.
     */
    public HotspotDataLoader hotspotAdapter;
    public HotspotPanelLayout hotspotPanel;
    public SlidePlayViewPager viewPager;
    public final HotspotListListener hotspotDataListener = new HotspotListListener() {
        @Override
        public final void onShowHotspotList(@NonNull List<HotspotInfo> list) {
            TrendsPanelPresenter.this.showPanel(list);
        }
    };
    public final HotspotPanelListener hotspotPanelListener = new HotspotPanelListener() {
        @Override
        public final void onHotspotSelected(int i) {
            // Selection passes true and dismissal passes false to updateScrollState, both with the
            // same second argument 6.
            TrendsPanelPresenter.this.viewPager.updateScrollState(true, 6);
            TrendsPanelPresenter.this.notifySelected(i);
        }

        @Override
        public final void onPanelDismissed() {
            TrendsPanelPresenter.this.viewPager.updateScrollState(false, 6);
            TrendsPanelPresenter.this.notifyDismissed();
        }

        @Override
        public final void onItemClick(View view, HotspotInfo hotspotInfo, int i) {
            // A null item is ignored completely, so it neither notifies listeners nor switches the
            // hotspot.
            if (hotspotInfo == null) {
                return;
            }
            // Listeners hear about the click before the loader switches to the clicked hotspot.
            TrendsPanelPresenter.this.notifyItemClicked(view, hotspotInfo, i);
            if (TrendsPanelPresenter.this.hotspotAdapter != null) {
                TrendsPanelPresenter.this.hotspotAdapter.switchHotspot(hotspotInfo);
            }
        }
    };

    @Nullable
    private HotspotInfo getCurrentHotspotInfo() {
        CtAdTemplate currentData = this.callerContext.slidePlayViewPager.getCurrentData();
        if (currentData == null) {
            return null;
        }
        return PhotoInfoHelper.getPhotoInfo(currentData).mHotspotInfo;
    }

    /**
     * Each notify method calls the caller-context listeners first and the home data holder
     * callbacks second, so listeners in the first group always see an event before those in the
     * second.
     */
    private void notifyDismissed() {
        for (HotspotPanelListener listener : this.callerContext.hotspotPanelListeners) {
            listener.onPanelDismissed();
        }
        for (HotspotPanelListener listener : this.homeDataHolder.hotspotPanelCallbacks) {
            listener.onPanelDismissed();
        }
    }

    private void showPanel(@NonNull List<HotspotInfo> list) {
        // Depends on hotspotPanel from onCreate and on callerContext from the base presenter, so a
        // list that arrives before onCreate would find no panel.
        this.hotspotPanel.bindData(list, getCurrentHotspotInfo(), this.callerContext.mSceneImpl);
        this.hotspotPanel.setHotspotPanelListener(this.hotspotPanelListener);
        this.hotspotPanel.show();
    }

    private void notifySelected(int i) {
        for (HotspotPanelListener listener : this.callerContext.hotspotPanelListeners) {
            listener.onHotspotSelected(i);
        }
        for (HotspotPanelListener listener : this.homeDataHolder.hotspotPanelCallbacks) {
            listener.onHotspotSelected(i);
        }
    }

    private void notifyItemClicked(View view, HotspotInfo hotspotInfo, int i) {
        for (HotspotPanelListener listener : this.callerContext.hotspotPanelListeners) {
            listener.onItemClick(view, hotspotInfo, i);
        }
        for (HotspotPanelListener listener : this.homeDataHolder.hotspotPanelCallbacks) {
            listener.onItemClick(view, hotspotInfo, i);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        HomeCallerContext callerContext = this.callerContext;
        this.viewPager = callerContext.slidePlayViewPager;
        DataLoader dataLoader = callerContext.dataFetcher.getDataLoader();
        if (dataLoader instanceof HotspotDataLoader) {
            this.hotspotAdapter = (HotspotDataLoader) dataLoader;
        }
        this.homeDataHolder = this.callerContext.homeDataHolder;
        this.callerContext.hotspotListListeners.add(this.hotspotDataListener);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.hotspotPanel = (HotspotPanelLayout) findViewById(R.id.ksad_trend_list_panel);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.hotspotPanel.release();
    }
}
