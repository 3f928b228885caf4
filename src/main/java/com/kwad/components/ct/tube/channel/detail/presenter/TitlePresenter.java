/*
 * Shows the channel's name in the detail page header, reading it on each bind from the channel
 * detail parameters in the caller context, while the title view is found once in onCreate.
 */
package com.kwad.components.ct.tube.channel.detail.presenter;

import android.widget.TextView;

import com.kwad.components.ct.tube.channel.detail.mvp.ChannelDetailBasePresenter;
import com.kwad.sdk.R;

public final class TitlePresenter extends ChannelDetailBasePresenter {
    public TextView titleView;

    @Override
    public final void onCreate() {
        super.onCreate();
        this.titleView = (TextView) findViewById(R.id.ksad_channel_detail_title);
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.titleView.setText(this.callerContext.channelDetailParam.mChannelInfo.channelName);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
