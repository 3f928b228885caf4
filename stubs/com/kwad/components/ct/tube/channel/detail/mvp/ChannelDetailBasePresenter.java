// Stand-in for Kuaishou's content SDK ChannelDetailBasePresenter: a presenter bound to a channel page's context.
package com.kwad.components.ct.tube.channel.detail.mvp;

import com.kwad.sdk.mvp.Presenter;

public class ChannelDetailBasePresenter extends Presenter {

    public ChannelDetailCallerContext callerContext;

    @Override
    public void onBind() {
        super.onBind();
        callerContext = (ChannelDetailCallerContext) super.callerContext;
    }
}
