/*
 * Relays page lifecycle and visibility events from the host page to a SubShowItem obtained for the
 * bound ad template. onBind copies the page callback, template, provider and position from the
 * page context. When a SubShowItem is found, it registers a lifecycle listener and an attach
 * listener on that context. The lifecycle listener forwards create, resume, pause and destroy-view
 * to the item, and the attach listener adds visibleListener to the PageCallback on attach and
 * removes it on detach. visibleListener tracks visibleState, so a repeated visible or invisible
 * signal reaches the item only once for each change.
 */
package com.kwad.components.ct.detail.gesture;

import android.support.annotation.Nullable;

import com.kwad.components.core.lifecycle.PageAttachAdapter;
import com.kwad.components.core.lifecycle.PageAttachListener;
import com.kwad.components.core.lifecycle.PageLifecycleAdapter;
import com.kwad.components.core.lifecycle.PageLifecycleListener;
import com.kwad.components.core.widget.page.PageCallback;
import com.kwad.components.ct.detail.DetailPageContext;
import com.kwad.components.ct.detail.DetailPresenter;
import com.kwad.components.ct.home.HomeDataHolder;
import com.kwad.components.ct.provider.SubShowItemProvider;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.core.visibility.GestureListenerAdapter;

public final class PagePresenter extends DetailPresenter {
    public CtAdTemplate mAdTemplate;

    public int position;
    @Nullable
    public PageCallback pageCallback;
    /**
     * Provider copied from the page context; when it is null, onBind skips the SubShowItem lookup
     * and registers nothing.
     */
    public SubShowItemProvider sceneLoader;
    /**
     * Receives every forwarded event, and each listener checks it for null before calling it.
     */
    public KsContentPage.SubShowItem subShowItem;
    public GestureListenerAdapter visibleListener;
    // 0 after bind, 1 once reported visible, -1 once reported hidden
    public int visibleState;

    /**
     * onDestroy is left empty; the item's teardown is driven by onDestroyView.
     */
    public PageLifecycleListener lifecycleListener = new PageLifecycleAdapter() {

        @Override
        public final void onDestroy() {
        }

        @Override
        public final void onDestroyView() {
            if (subShowItem != null) {
                subShowItem.onPageDestroy();
            }
        }

        @Override
        public final void onPause() {
            if (subShowItem != null) {
                subShowItem.onPagePause();
            }
        }

        @Override
        public final void onResume() {
            if (subShowItem != null) {
                subShowItem.onPageResume();
            }
        }

        @Override
        public final void onPageCreate() {
            if (subShowItem != null) {
                subShowItem.onPageCreate();
            }
        }
    };

    public PageAttachListener pageAttachListener = new PageAttachAdapter() {

        @Override
        public final void onPageAttached() {
            super.onPageAttached();
            // pageCallback stays null when the context has no HomeDataHolder, and then visibility
            // is never tracked.
            if (pageCallback == null) {
                return;
            }
            pageCallback.addVisibleListener(visibleListener);
        }

        @Override
        public final void onPageDetached() {
            super.onPageDetached();
            if (pageCallback == null) {
                return;
            }
            // Forcing the invisible state before removal sends the item a final false if it was
            // last visible; if visibleState is already -1, the guard skips the call.
            visibleListener.onPageInvisible();
            pageCallback.removeVisibleListener(visibleListener);
        }
    };

    public PagePresenter() {
        // With the sequence visible, visible, invisible, the state goes 0 to 1 (true is sent),
        // stays 1 (nothing is sent), then goes to -1 (false is sent).
        visibleListener = new GestureListenerAdapter() {
            @Override
            public final void onPageVisible() {
                if (visibleState == 1) {
                    return;
                }
                visibleState = 1;
                if (subShowItem != null) {
                    subShowItem.onPageVisibleChange(true);
                }
            }

            @Override
            public final void onPageInvisible() {
                if (visibleState == -1) {
                    return;
                }
                visibleState = -1;
                if (subShowItem != null) {
                    subShowItem.onPageVisibleChange(false);
                }
            }
        };
    }

    public static int getVisibleState(PagePresenter pagePresenter) {
        return pagePresenter.visibleState;
    }

    public static KsContentPage.SubShowItem getSubShowItem(PagePresenter pagePresenter) {
        return pagePresenter.subShowItem;
    }

    public static PageCallback getPageCallback(PagePresenter pagePresenter) {
        return pagePresenter.pageCallback;
    }

    public static GestureListenerAdapter getVisibleListener(PagePresenter pagePresenter) {
        return pagePresenter.visibleListener;
    }

    @Override
    public final void onBind() {
        super.onBind();
        HomeDataHolder homeDataHolder = this.pageContext.homeDataHolder;
        if (homeDataHolder != null) {
            this.pageCallback = homeDataHolder.pageCallback;
        }
        // Resetting the state to 0 on every bind means the first visible or invisible signal after
        // a rebind is always forwarded.
        this.visibleState = 0;
        this.mAdTemplate = this.pageContext.mAdTemplate;
        this.sceneLoader = this.pageContext.subShowItemProvider;
        this.position = this.pageContext.position;
        SubShowItemProvider subShowItemProvider = this.sceneLoader;
        // Without a provider or a template, onBind returns before registering either listener, so
        // no page events reach any item.
        if (subShowItemProvider == null || this.mAdTemplate == null) {
            return;
        }
        this.subShowItem = subShowItemProvider.getSubShowItem(this.mAdTemplate);
        // The provider may have no item for this template, and in that case no listeners are
        // registered.
        if (this.subShowItem == null) {
            return;
        }
        // Added once per successful bind; onUnbind removes both this lifecycle listener and the
        // attach listener.
        this.pageContext.lifecycleListeners.add(this.lifecycleListener);
        this.pageContext.attachListeners.add(this.pageAttachListener);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        DetailPageContext detailPageContext = this.pageContext;
        if (detailPageContext != null) {
            // Both listeners are removed even when onBind returned early without adding them.
            detailPageContext.attachListeners.remove(this.pageAttachListener);
            detailPageContext.lifecycleListeners.remove(this.lifecycleListener);
        }
    }

    /**
     * Writing 1 or -1 here makes the next signal of the same kind be skipped by visibleListener;
     * the method returns the value it wrote.
     */
    public static int setVisibleState(PagePresenter pagePresenter, int visibleState) {
        pagePresenter.visibleState = visibleState;
        return visibleState;
    }
}
