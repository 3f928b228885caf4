/*
 * Drives the loading, empty, error and footer states of the channel detail list by observing the
 * shared page list. onBind takes the page list, adapter, footer adapter and visibility helper from
 * the caller context and registers the observer, and onUnbind detaches it. A refresh into an empty
 * list uses the full-page loading view, while follow-up page loads use the footer. After every
 * finish or error, the footer's more-data flag is synced from the page list.
 */
package com.kwad.components.ct.tube.channel.detail.presenter;

import com.kwad.components.core.widget.visible.PageVisibleHelper;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.theme.ThemeManager;
import com.kwad.components.ct.tube.channel.detail.mvp.ChannelDetailBasePresenter;
import com.kwad.components.ct.tube.channel.detail.mvp.ChannelDetailCallerContext;
import com.kwad.components.ct.tube.view.TubeFooterView;
import com.kwad.components.ct.widget.KSPageLoadingView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.lib.pagelist.PageList;
import com.kwad.sdk.lib.pagelist.PageListObserver;
import com.kwad.sdk.lib.pagelist.SimplePageListObserver;
import com.kwad.sdk.lib.widget.recycler.HeaderFooterAdapter;
import com.kwad.sdk.lib.widget.recycler.RecyclerAdapter;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ToastUtils;

public final class ListPresenter extends ChannelDetailBasePresenter {
    public RecyclerAdapter<TubeInfo, ?> adapter;
    public HeaderFooterAdapter footerAdapter;
    public TubeFooterView footerView;
    public KSPageLoadingView loadingView;
    public PageList<?, TubeInfo> pageLoader;
    public PageVisibleHelper visibilityHelper;
    /**
     * A retry re-runs a refresh. The null check covers a tap that arrives before onBind has
     * assigned the page list.
     */
    public final KSPageLoadingView.RetryClickListener retryListener = new KSPageLoadingView.RetryClickListener() {
        @Override
        public final void onRetryClick() {
            if (ListPresenter.this.pageLoader != null) {
                ListPresenter.this.pageLoader.refresh();
            }
        }
    };
    public final PageListObserver pageListener = new SimplePageListObserver() {
        @Override
        public final void onError(boolean isRefresh, int errorCode, String errorMsg) {
            ListPresenter.this.loadingView.hide();
            // An empty list shows the error in the loading view; otherwise a toast is shown
            if (isRefresh) {
                // A failed refresh over rows already on screen keeps those rows and shows no
                // message.
                if (ListPresenter.this.adapter.isEmpty()) {
                    if (NetworkError.DATA_EMPTY.errorCode == errorCode) {
                        ListPresenter.this.loadingView.showEmpty();
                    } else if (NetworkUtils.isNetworkConnected(ListPresenter.this.loadingView.getContext())) {
                        ListPresenter.this.loadingView.showError(ListPresenter.this.visibilityHelper.isPageVisible());
                    } else {
                        ListPresenter.this.loadingView.showNoNetwork(ListPresenter.this.visibilityHelper.isPageVisible());
                    }
                }
            } else if (NetworkError.NETWORK_ERROR.errorCode == errorCode) {
                ToastUtils.showNetworkErrorToast(ListPresenter.this.getContext());
            } else if (NetworkError.DATA_EMPTY.errorCode == errorCode) {
                ToastUtils.showDataEmptyToast(ListPresenter.this.getContext());
            } else {
                ToastUtils.showLoadErrorToast(ListPresenter.this.getContext());
            }
            // This runs after every error branch, so the footer shows whether another page can
            // still be requested.
            ListPresenter.this.footerView.setHasMore(ListPresenter.this.pageLoader.hasMore());
        }

        @Override
        public final void onStartLoad(boolean isRefresh, boolean isCache) {
            // The full-page spinner appears only for a refresh into an empty list. Refreshing over
            // existing rows shows no spinner, and paging shows the footer spinner instead.
            if (isRefresh) {
                if (ListPresenter.this.adapter.isEmpty()) {
                    ListPresenter.this.loadingView.showLoading();
                }
            } else {
                ListPresenter.this.footerView.showLoading();
            }
        }

        @Override
        public final void onFinishLoad(boolean isRefresh, boolean isCache) {
            ListPresenter.this.loadingView.hide();
            if (isRefresh) {
                // A refresh that finishes with no rows shows the error view, not the empty view
                // used for a DATA_EMPTY error.
                if (ListPresenter.this.adapter.isEmpty()) {
                    ListPresenter.this.loadingView.showError(ListPresenter.this.visibilityHelper.isPageVisible());
                } else if (!ListPresenter.this.footerAdapter.containsFooterView(ListPresenter.this.footerView)) {
                    ListPresenter.this.footerAdapter.addFooterView(ListPresenter.this.footerView);
                }
            }
            ListPresenter.this.footerView.setHasMore(ListPresenter.this.pageLoader.hasMore());
        }
    };

    @Override
    public final void onCreate() {
        super.onCreate();
        this.loadingView = (KSPageLoadingView) findViewById(R.id.ksad_page_loading);
        // The footer is built once per presenter. Its second argument is true for any theme mode
        // other than 1, and the string is the no-more-data tip.
        this.footerView = new TubeFooterView(getContext(), ThemeManager.getInstance().getThemeMode() != 1, getContext().getString(R.string.ksad_tube_no_more_tip));
    }

    @Override
    public final void onBind() {
        super.onBind();
        ChannelDetailCallerContext detailContext = this.callerContext;
        this.visibilityHelper = detailContext.pageVisibleHelper;
        this.pageLoader = detailContext.pageList;
        this.adapter = detailContext.recyclerAdapter;
        this.footerAdapter = detailContext.headerFooterAdapter;
        this.pageLoader.registerObserver(this.pageListener);
        this.loadingView.setRetryClickListener(this.retryListener);
        this.loadingView.setScene(this.callerContext.mSceneImpl);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.pageLoader.unregisterObserver(this.pageListener);
        this.loadingView.setRetryClickListener(null);
    }
}
