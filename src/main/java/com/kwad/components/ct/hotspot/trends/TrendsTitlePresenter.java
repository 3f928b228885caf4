/*
 * Shows the hotspot title block, a name plus an info line built from rank and view count, above
 * the feed, and keeps it in step with the current page. After the first page of data loads, it
 * binds the first template's hotspot and shows the block. During paging, onPageScrolled fades the
 * block when moving between hotspots with different names or between hotspot and non-hotspot
 * pages. onPageSelected rebinds a changed name and posts showRunnable to restore the block.
 * Hotspot panel selection shows the block and dismissal hides it. onBind places the block below
 * the status bar and the caller's top offset, and onUnbind removes the listeners and any pending
 * runnable.
 */
package com.kwad.components.ct.hotspot.trends;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.components.core.utils.StatusBarHelper;
import com.kwad.components.ct.api.data.loader.DataFetcher;
import com.kwad.components.ct.api.data.loader.DataFetcherListener;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.home.HomeBasePresenter;
import com.kwad.components.ct.home.HomeCallerContext;
import com.kwad.components.ct.home.loader.SimpleDataFetcherListener;
import com.kwad.components.ct.hotspot.HotspotDataLoader;
import com.kwad.components.ct.hotspot.HotspotPanelListener;
import com.kwad.components.ct.hotspot.SimpleHotspotPanelListener;
import com.kwad.components.ct.response.helper.PhotoInfoHelper;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.display.util.DisplayUtils;
import com.kwad.sdk.utils.StringHelper;

import java.util.List;

public final class TrendsTitlePresenter extends HomeBasePresenter {
    public TextView feedInfoText;
    public HotspotDataLoader hotspotAdapter;
    public DataFetcher pageAdapter;
    public TextView titleText;
    public ViewGroup titleInfoLayout;
    public SlidePlayViewPager viewPager;
    /**
     * Posted from onPageSelected to make the block fully opaque and visible after the text change
     * is applied, and cancelled in onUnbind.
     */
    public final Runnable showRunnable = new Runnable() {
        @Override
        public final void run() {
            TrendsTitlePresenter.this.titleInfoLayout.setAlpha(1.0f);
            TrendsTitlePresenter.this.showTitleView();
        }
    };
    public final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int adjacentItem;
            float leaveAlpha;
            float nameChangeAlpha;
            // The offset is clamped to 0..1, and the neighbour is chosen the same way as for the
            // rolling strip: current-1 when the current item is past position, otherwise
            // current+1.
            if (positionOffset < 0.0f) {
                positionOffset = 0.0f;
            } else if (positionOffset > 1.0f) {
                positionOffset = 1.0f;
            }
            int currentItem = TrendsTitlePresenter.this.viewPager.getCurrentItem();
            if (currentItem > position) {
                adjacentItem = currentItem - 1;
            } else {
                adjacentItem = currentItem + 1;
            }
            CtAdTemplate currentTemplate = TrendsTitlePresenter.this.viewPager.getData(currentItem);
            CtAdTemplate adjacentTemplate = TrendsTitlePresenter.this.viewPager.getData(adjacentItem);
            // If either page has no data, alpha is left unchanged.
            if (currentTemplate == null || adjacentTemplate == null) {
                return;
            }
            // Fade the title while scrolling to a page of another hotspot or a non-hotspot page
            if (PhotoInfoHelper.isHotspot(currentTemplate) && PhotoInfoHelper.isHotspot(adjacentTemplate)) {
                // Two hotspot pages with the same name keep the title at full alpha. A change of
                // name fades it out over the first half of the swipe, for example offset 0.2
                // forward gives (0.5-0.2)*2 = 0.6, and onPageSelected then brings the new title
                // in.
                if (!StringHelper.isEquals(PhotoInfoHelper.getHotspotName(currentTemplate), PhotoInfoHelper.getHotspotName(adjacentTemplate))) {
                    if (currentItem > position) {
                        nameChangeAlpha = (positionOffset - 0.5f) * 2.0f;
                    } else {
                        nameChangeAlpha = (0.5f - positionOffset) * 2.0f;
                    }
                    float alpha = nameChangeAlpha >= 0.0f ? nameChangeAlpha : 0.0f;
                    if (alpha > 1.0f) {
                        alpha = 1.0f;
                    }
                    TrendsTitlePresenter.this.titleInfoLayout.setAlpha(alpha);
                    return;
                }
                TrendsTitlePresenter.this.titleInfoLayout.setAlpha(1.0f);
                return;
            }
            // A swipe between two non-hotspot pages keeps the title transparent.
            if (!PhotoInfoHelper.isHotspot(currentTemplate) && !PhotoInfoHelper.isHotspot(adjacentTemplate)) {
                TrendsTitlePresenter.this.titleInfoLayout.setAlpha(0.0f);
            } else if (PhotoInfoHelper.isHotspot(currentTemplate) && !PhotoInfoHelper.isHotspot(adjacentTemplate)) {
                if (currentItem > position) {
                    leaveAlpha = (positionOffset - 0.5f) * 2.0f;
                } else {
                    leaveAlpha = (0.5f - positionOffset) * 2.0f;
                }
                float alpha = leaveAlpha >= 0.0f ? leaveAlpha : 0.0f;
                if (alpha > 1.0f) {
                    alpha = 1.0f;
                }
                TrendsTitlePresenter.this.titleInfoLayout.setAlpha(alpha);
            } else if (!PhotoInfoHelper.isHotspot(currentTemplate) && PhotoInfoHelper.isHotspot(adjacentTemplate)) {
                // Entering a hotspot keeps alpha at 0 for the first half of the swipe and reaches
                // 1 at the end. For example, offset 0.75 forward gives (0.75-0.5)*2 = 0.5.
                float enterAlpha = currentItem > position ? (0.5f - positionOffset) * 2.0f : (positionOffset - 0.5f) * 2.0f;
                float alpha = enterAlpha >= 0.0f ? enterAlpha : 0.0f;
                if (alpha > 1.0f) {
                    alpha = 1.0f;
                }
                TrendsTitlePresenter.this.titleInfoLayout.setAlpha(alpha);
            }
        }

        @Override
        public final void onPageSelected(int position) {
            CtAdTemplate template = TrendsTitlePresenter.this.viewPager.getData(position);
            if (template == null) {
                return;
            }
            HotspotInfo hotspotInfo = PhotoInfoHelper.getHotspotInfo(template);
            CharSequence text = TrendsTitlePresenter.this.titleText.getText();
            // The text is rebound only for a non-empty name that differs from the displayed one,
            // and alpha drops to 0 so the switch is not visible. For a hotspot page, the posted
            // runnable restores alpha 1; for other pages the new text stays transparent.
            if (!TextUtils.isEmpty(hotspotInfo.name) && !hotspotInfo.name.contentEquals(text)) {
                TrendsTitlePresenter.this.bindTitle(hotspotInfo);
                TrendsTitlePresenter.this.titleInfoLayout.setAlpha(0.0f);
            }
            if (PhotoInfoHelper.isHotspot(template)) {
                TrendsTitlePresenter.this.titleText.post(TrendsTitlePresenter.this.showRunnable);
            }
        }
    };
    public final HotspotPanelListener hotspotListener = new SimpleHotspotPanelListener() {
        @Override
        public final void onHotspotSelected(int i) {
            TrendsTitlePresenter.this.showTitleView();
        }

        @Override
        public final void onPanelDismissed() {
            TrendsTitlePresenter.this.hideTitleView();
        }
    };
    public final DataFetcherListener templateCallback = new SimpleDataFetcherListener() {
        @Override
        public final void onLoadFinish(boolean isRefresh, int startPosition, int count) {
            super.onLoadFinish(isRefresh, startPosition, count);
            if (startPosition == 0) {
                // The first template is taken from the hotspot loader's template list, not the
                // fetcher's data list. An empty or null list leaves the title untouched.
                List<CtAdTemplate> templates = TrendsTitlePresenter.this.hotspotAdapter.getTemplateList();
                if (templates == null || templates.size() <= 0) {
                    return;
                }
                TrendsTitlePresenter.this.bindTitle(PhotoInfoHelper.getHotspotInfo(templates.get(0)));
                TrendsTitlePresenter.this.showTitleView();
            }
        }
    };

    private void adjustTopMargin() {
        // For example, a top offset of 0 without an immersive status bar leaves the layout
        // unchanged. A 60 px status bar in immersive mode with a 24 px title dimension gives a top
        // margin of 84.
        int i = 0 + this.callerContext.topOffset;
        if (StatusBarHelper.isImmersive(getActivity())) {
            i += DisplayUtils.getStatusBarHeight(getContext());
        }
        if (i > 0) {
            int i2 = DisplayUtils.getDimensionPixelSize(getContext(), R.dimen.ksad_hot_list_title_margin_top);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.titleInfoLayout.getLayoutParams();
            marginLayoutParams.topMargin = i + i2;
            this.titleInfoLayout.setLayoutParams(marginLayoutParams);
        }
    }

    private void bindTitle(HotspotInfo hotspotInfo) {
        this.titleText.setText(hotspotInfo.name);
        String string = this.titleInfoLayout.getContext().getString(R.string.ksad_trend_title_info_format);
        // The format string receives rank as an Integer first and the formatted view count second,
        // so its placeholders must follow that order.
        this.feedInfoText.setText(String.format(string, Integer.valueOf(hotspotInfo.rank), StringHelper.formatCount(hotspotInfo.viewCount)));
    }

    private void hideTitleView() {
        this.titleInfoLayout.setVisibility(View.GONE);
    }

    private void showTitleView() {
        this.titleInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBind() {
        super.onBind();
        adjustTopMargin();
        HomeCallerContext callerContext = this.callerContext;
        this.pageAdapter = callerContext.dataFetcher;
        this.viewPager = callerContext.slidePlayViewPager;
        // The cast assumes the data loader is a HotspotDataLoader; any other loader makes onBind
        // throw.
        this.hotspotAdapter = (HotspotDataLoader) this.pageAdapter.getDataLoader();
        this.pageAdapter.addListener(this.templateCallback);
        this.viewPager.addOnPageChangeListener(this.onPageChangeListener);
        this.callerContext.hotspotPanelListeners.add(this.hotspotListener);
    }

    /**
     * onBind uses titleInfoLayout in adjustTopMargin, so the views must be found here first.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        this.titleInfoLayout = (ViewGroup) findViewById(R.id.ksad_trends_feed_title_info);
        this.feedInfoText = (TextView) findViewById(R.id.ksad_trends_feed_info_text);
        this.titleText = (TextView) findViewById(R.id.ksad_trends_feed_title);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.viewPager.removeOnPageChangeListener(this.onPageChangeListener);
        this.callerContext.hotspotPanelListeners.remove(this.hotspotListener);
        this.pageAdapter.removeListener(this.templateCallback);
        // Removing showRunnable stops a posted show from reaching the block after unbind.
        this.titleText.removeCallbacks(this.showRunnable);
    }
}
