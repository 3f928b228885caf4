// Stand-in for Kuaishou's content SDK TubeChannelHomeCallerContext: what the series channel home shares.
package com.kwad.components.ct.tube.channel.home.mvp;

import com.kwad.components.ct.tube.channel.home.TubeChannelParam;
import com.kwad.sdk.internal.api.SceneImpl;

public class TubeChannelHomeCallerContext {

    public SceneImpl mSceneImpl;
    public TubeChannelParam channelParam;
}
