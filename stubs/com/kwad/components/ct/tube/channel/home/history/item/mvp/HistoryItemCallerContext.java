// Stand-in for Kuaishou's content SDK HistoryItemCallerContext: a watch-history card's context.
package com.kwad.components.ct.tube.channel.home.history.item.mvp;

import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.tube.channel.home.TubeChannelParam;
import com.kwad.components.ct.tube.channel.home.mvp.TubeChannelHomeCallerContext;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.lib.widget.recycler.item.context.RecyclerItemCallerContext;

public class HistoryItemCallerContext extends RecyclerItemCallerContext<TubeInfo> {

    public TubeChannelHomeCallerContext homeCallerContext;
    public SceneImpl mSceneImpl;
    public TubeChannelParam channelParam;
}
