/*
 * Reports the bound related-video template under the label "related_video_list" each time the
 * item's root frame calls its visible listener. The listener is attached in onBind and cleared in
 * onUnbind, so a recycled item reports only for the template currently bound. onCreate must find
 * the frame before either call.
 */
package com.kwad.components.ct.detail.photo.related.item;

import android.view.View;

import com.kwad.components.ct.detail.photo.related.base.RelatedBasePresenter;
import com.kwad.components.ct.detail.photo.related.base.RelatedPageContext;
import com.kwad.components.ct.report.AdEventReporter;
import com.kwad.sdk.R;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.OnViewVisibleListener;

public final class RelatedItemClickPresenter extends RelatedBasePresenter {
    public KSFrameLayout itemRootFrame;

    /**
     * One listener instance is reused across binds, and it reads the template from the context
     * only when the report is sent.
     */
    public final OnViewVisibleListener visibleListener = new OnViewVisibleListener() {
        @Override
        public final void onViewVisible(View view) {
            reportItemClick();
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        itemRootFrame.setViewVisibleListener(visibleListener);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        itemRootFrame = (KSFrameLayout) findViewById(R.id.ksad_related_video_item_root);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        itemRootFrame.setViewVisibleListener(null);
    }


    private void reportItemClick() {
        AdEventReporter.getInstance()
                .reportItemClick(((RelatedPageContext) callerContext).adTemplate, "related_video_list");
    }
}
