/*
 * Reports a show event for a watch-history card when its root layout signals that it has become
 * visible. The listener is attached on bind and cleared on unbind, so each report uses the tube
 * and scene held in the item context at that moment.
 */
package com.kwad.components.ct.tube.channel.home.history.item.presenter;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ct.report.TubeReporter;
import com.kwad.components.ct.tube.channel.home.history.item.mvp.HistoryItemBasePresenter;
import com.kwad.components.ct.tube.channel.home.history.item.mvp.HistoryItemCallerContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.page.widget.RoundAngleImageView;
import com.kwad.sdk.widget.KSLinearLayout;
import com.kwad.sdk.widget.ViewVisibleListener;

public final class HistoryVisibilityPresenter extends HistoryItemBasePresenter {
    public RoundAngleImageView coverView;
    public KSLinearLayout rootLayout;
    public TextView descView;
    public TextView nameView;
    public TextView playHistoryView;
    /**
     * A single final instance, so the same listener object is set and cleared across binds.
     */
    public final ViewVisibleListener visibilityListener = new ViewVisibleListener() {
        @Override
        public final void onViewVisible(View view) {
            HistoryVisibilityPresenter.this.reportVisible();
        }
    };

    @Override
    public final void onCreate() {
        super.onCreate();
        this.rootLayout = (KSLinearLayout) findViewById(R.id.ksad_tube_history_item_root);
        this.nameView = (TextView) findViewById(R.id.ksad_tube_history_name);
        this.descView = (TextView) findViewById(R.id.ksad_tube_history_desc);
        this.coverView = (RoundAngleImageView) findViewById(R.id.ksad_tube_history_cover);
        this.playHistoryView = (TextView) findViewById(R.id.ksad_tube_history_play_history);
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.rootLayout.setViewVisibleListener(this.visibilityListener);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Clearing the listener means a reused card no longer reports through it for the tube it
        // held before.
        this.rootLayout.setViewVisibleListener(null);
    }

    private void reportVisible() {
        // Logs the item position and then reports the tube for the item's scene. How often this
        // runs depends on how often the layout's visibility callback fires.
        Logger.d("TubeItemShowPresenter", "TubeInfo visible position =" + ((HistoryItemCallerContext) this.callerContext).mCurrentPosition);
        TubeReporter.getInstance().reportTubeShow(((HistoryItemCallerContext) this.callerContext).mSceneImpl, ((HistoryItemCallerContext) this.callerContext).data);
    }
}
