// Stand-in for Kuaishou's content SDK TubeHistoryRequest: the body of a watch-history request (never sent here).
package com.kwad.components.ct.tube.history.request;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.ct.tube.channel.home.request.ChannelDetailRequestBuilder;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.core.request.model.UserInfo;

public class TubeHistoryRequest extends BaseRequest {

    public TubeHistoryRequest(ImpInfo impInfo, ChannelDetailRequestBuilder builder, UserInfo userInfo) {
        putBody("pageScene", impInfo.pageScene);
        putBody("count", builder.count);
        putBody("pcursor", builder.pcursor);
        putBody("freeEpisodeCount", builder.freeEpisodeCount);
        putBody("unlockEpisodeCount", builder.unlockEpisodeCount);
        putBody("userId", userInfo.userId);
        putBody("userName", userInfo.userName);
    }
}
