/*
 * Makes a whole watch-history card clickable. A tap opens the tube's detail page with the home
 * channel's entry scene and tube parameters, then reports a tube click for the item's scene. The
 * channel parameters are copied from the item context on each bind.
 */
package com.kwad.components.ct.tube.channel.home.history.item.presenter;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ct.report.TubeReporter;
import com.kwad.components.ct.tube.channel.home.TubeChannelParam;
import com.kwad.components.ct.tube.channel.home.history.item.mvp.HistoryItemBasePresenter;
import com.kwad.components.ct.tube.channel.home.history.item.mvp.HistoryItemCallerContext;
import com.kwad.components.ct.tube.helper.TubeHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.page.widget.RoundAngleImageView;
import com.kwad.sdk.widget.KSLinearLayout;

public final class HistoryItemPresenter extends HistoryItemBasePresenter {
    public RoundAngleImageView coverView;
    public KSLinearLayout rootLayout;
    public TubeChannelParam channelParam;
    public TextView descView;
    public TextView nameView;
    public TextView playHistoryView;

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
        // Cached at bind so that the click handler uses the parameters from the current bind.
        this.channelParam = ((HistoryItemCallerContext) this.callerContext).channelParam;
        // Setting the listener on each bind replaces the previous one, so a reused card keeps a
        // single handler.
        this.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The tube and scene are read from the item context at click time rather than
                // captured at bind, so a reused row opens the tube it currently holds. The detail
                // page is opened before the click is reported.
                TubeHelper.openTubeDetail(HistoryItemPresenter.this.getActivity(), HistoryItemPresenter.this.channelParam.mEntryScene, HistoryItemPresenter.this.channelParam.mTubeParam, ((HistoryItemCallerContext) HistoryItemPresenter.this.callerContext).data);
                TubeReporter.getInstance().reportTubeClick(((HistoryItemCallerContext) HistoryItemPresenter.this.callerContext).mSceneImpl, ((HistoryItemCallerContext) HistoryItemPresenter.this.callerContext).data);
            }
        });
    }
}
