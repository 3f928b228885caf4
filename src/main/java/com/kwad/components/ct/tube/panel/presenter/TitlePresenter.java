/*
 * Fills the panel header with the tube name and the episode-count text taken from the panel's
 * episode; the views are found in onCreate and written in onBind.
 */
package com.kwad.components.ct.tube.panel.presenter;

import android.widget.TextView;

import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.components.ct.tube.panel.mvp.PanelPresenter;
import com.kwad.components.ct.tube.util.TubeTextHelper;
import com.kwad.sdk.R;

public final class TitlePresenter extends PanelPresenter {
    private TextView episodeNumber;
    private TextView titleDot;
    private TextView titleName;

    @Override
    public final void onBind() {
        super.onBind();
        TubeEpisode tubeEpisode = this.panelContext.panelParam.mTubeEpisode;
        // Expects panelParam.mTubeEpisode and its tubeInfo to be non-null; TubeTextHelper produces
        // the episode text.
        this.titleName.setText(tubeEpisode.tubeInfo.name);
        this.episodeNumber.setText(TubeTextHelper.getEpisodeNumText(tubeEpisode.tubeInfo));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.titleName = (TextView) findViewById(R.id.ksad_tube_pannel_title_name);
        // titleDot is looked up but given no text here, so what it shows comes from the layout.
        this.titleDot = (TextView) findViewById(R.id.ksad_tube_pannel_title_dot);
        this.episodeNumber = (TextView) findViewById(R.id.ksad_tube_pannel_title_episode_num);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
