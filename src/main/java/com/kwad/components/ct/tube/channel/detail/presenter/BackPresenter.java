/*
 * Wires the channel detail page's back icon so that a tap closes the hosting activity and reports
 * a back click for the page's scene. The view is looked up once in onCreate and the listener is
 * attached in onBind, so onCreate must run first.
 */
package com.kwad.components.ct.tube.channel.detail.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.kwad.components.ct.report.TubeReporter;
import com.kwad.components.ct.tube.channel.detail.mvp.ChannelDetailBasePresenter;
import com.kwad.sdk.R;

public final class BackPresenter extends ChannelDetailBasePresenter {
    public ImageView backButton;

    @Override
    public final void onCreate() {
        super.onCreate();
        this.backButton = (ImageView) findViewById(R.id.ksad_channel_detail_back);
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity activity = BackPresenter.this.getActivity();
                // When no activity is available, finishing is skipped, but the back-click report
                // below still runs.
                if (activity != null) {
                    activity.finish();
                }
                TubeReporter.getInstance().reportBackClick(BackPresenter.this.callerContext.mSceneImpl);
            }
        });
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
