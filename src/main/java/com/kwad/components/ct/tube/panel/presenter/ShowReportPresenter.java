/*
 * Reports a panel-show event the first time the hosting widget says the page is visible, using the
 * bound scene and the panel's episode. The visibility listener is attached in onBind and detached
 * in onUnbind. On destroy, the SceneManager entry keyed by the panel fragment's hash code is
 * removed.
 */
package com.kwad.components.ct.tube.panel.presenter;

import com.kwad.components.core.widget.page.PageCallback;
import com.kwad.components.core.widget.page.ScrollWidgetHost;
import com.kwad.components.ct.report.ContentReporter;
import com.kwad.components.ct.tube.panel.mvp.PanelPresenter;
import com.kwad.sdk.core.visible.PageVisibleListener;
import com.kwad.sdk.internal.api.SceneImpl;

public final class ShowReportPresenter extends PanelPresenter {
    /**
     * This flag is never reset, including on unbind, so rebinding the same presenter reports no
     * second show.
     */
    private boolean hasReported;
    private SceneImpl mSceneImpl;
    private String sceneKey;
    private ScrollWidgetHost tubeWidget;
    private final PageVisibleListener visibilityListener = new PageVisibleListener() {
        @Override
        public final void onPageVisible() {
            // Report the panel show only once.
            if (!ShowReportPresenter.this.hasReported) {
                ShowReportPresenter.this.hasReported = true;
                ContentReporter.getInstance().reportPanelShow(ShowReportPresenter.this.mSceneImpl, ShowReportPresenter.this.panelContext.panelParam.mTubeEpisode);
            }
        }

        @Override
        public final void onPageInvisible() {
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        this.tubeWidget = this.panelContext.widgetHost;
        PageCallback pageCallback = this.tubeWidget;
        // With no widget host, no listener is attached, and mSceneImpl and sceneKey keep their
        // earlier values.
        if (pageCallback == null) {
            return;
        }
        pageCallback.addVisibleListener(this.visibilityListener);
        this.mSceneImpl = this.panelContext.mSceneImpl;
        // The key is the decimal string of the fragment's hashCode; for example, hash 12345 gives
        // "12345".
        this.sceneKey = String.valueOf(this.panelContext.panelFragment.hashCode());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        com.kwad.sdk.core.scene.SceneManager.getInstance().removeScene(this.sceneKey);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        PageCallback pageCallback = this.tubeWidget;
        // The null check covers the case where onBind returned early without a host.
        if (pageCallback != null) {
            pageCallback.removeVisibleListener(this.visibilityListener);
        }
    }
}
