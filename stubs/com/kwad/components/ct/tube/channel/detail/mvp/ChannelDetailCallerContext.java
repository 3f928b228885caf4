// Stand-in for Kuaishou's content SDK ChannelDetailCallerContext: what a channel page's presenters share.
package com.kwad.components.ct.tube.channel.detail.mvp;

import com.kwad.components.core.widget.visible.PageVisibleHelper;
import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.tube.channel.detail.ChannelDetailParam;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.lib.pagelist.PageList;
import com.kwad.sdk.lib.widget.recycler.HeaderFooterAdapter;
import com.kwad.sdk.lib.widget.recycler.RecyclerAdapter;

public class ChannelDetailCallerContext {

    public Object pageOwner;
    public SceneImpl mSceneImpl;
    public ChannelDetailParam channelDetailParam;
    public PageVisibleHelper pageVisibleHelper;
    public PageList<?, TubeInfo> pageList;
    public RecyclerAdapter<TubeInfo, ?> recyclerAdapter;
    public HeaderFooterAdapter headerFooterAdapter;
}
