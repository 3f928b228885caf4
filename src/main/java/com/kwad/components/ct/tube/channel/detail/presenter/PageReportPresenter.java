/*
 * Reports page enter, resume and stay duration for the channel detail page by listening to the
 * shared page-visibility helper. onBind registers the listener and captures the scene and a key
 * built from the page owner's hash code. onUnbind removes the listener, and onDestroy releases
 * that key from the page scene cache. Each visible-then-invisible pair produces one duration
 * report.
 */
package com.kwad.components.ct.tube.channel.detail.presenter;

import android.os.SystemClock;

import com.kwad.components.core.widget.visible.PageVisibleHelper;
import com.kwad.components.core.widget.visible.VisibleHelper;
import com.kwad.components.ct.report.TubeReporter;
import com.kwad.components.ct.tube.channel.detail.mvp.ChannelDetailBasePresenter;
import com.kwad.sdk.core.scene.PageSceneCache;
import com.kwad.sdk.core.visible.PageVisibleListener;
import com.kwad.sdk.internal.api.SceneImpl;

public final class PageReportPresenter extends ChannelDetailBasePresenter {
    public PageVisibleHelper pageCallback;
    public SceneImpl mSceneImpl;
    /**
     * Once set, this stays true for the presenter's lifetime, so only the first visibility event
     * is reported as an enter.
     */
    public boolean entered;
    public String pageKey;
    /**
     * Holds the elapsed-realtime stamp of the last visibility event, and 0 when no interval is
     * open.
     */
    public long startTime;
    public final PageVisibleListener listener = new PageVisibleListener() {
        @Override
        public final void onPageVisible() {
            // The first visibility counts as an enter, later ones as a return to the page
            if (!PageReportPresenter.this.entered) {
                PageReportPresenter.this.entered = true;
                TubeReporter.getInstance().reportPageEnter(PageReportPresenter.this.mSceneImpl);
            } else {
                TubeReporter.getInstance().reportPageResume(PageReportPresenter.this.mSceneImpl);
            }
            PageReportPresenter.this.startTime = SystemClock.elapsedRealtime();
        }

        @Override
        public final void onPageInvisible() {
            // The positive check drops an invisible event that has no matching visible one, such
            // as a second invisible in a row. For example, visible at 10000 ms and invisible at
            // 13500 ms reports 3500 ms and then resets the stamp.
            if (PageReportPresenter.this.startTime > 0) {
                long duration = SystemClock.elapsedRealtime() - PageReportPresenter.this.startTime;
                TubeReporter.getInstance().reportPageStayDuration(PageReportPresenter.this.mSceneImpl, duration);
                PageReportPresenter.this.startTime = 0L;
            }
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        this.pageCallback = this.callerContext.pageVisibleHelper;
        VisibleHelper pageCallback = this.pageCallback;
        // Without a visibility helper, nothing is registered and the scene and key stay unset.
        if (pageCallback == null) {
            return;
        }
        pageCallback.registerListener(this.listener);
        this.mSceneImpl = this.callerContext.mSceneImpl;
        this.pageKey = String.valueOf(this.callerContext.pageOwner.hashCode());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PageSceneCache.getInstance().release(this.pageKey);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        VisibleHelper pageCallback = this.pageCallback;
        if (pageCallback != null) {
            pageCallback.unregisterListener(this.listener);
        }
    }
}
