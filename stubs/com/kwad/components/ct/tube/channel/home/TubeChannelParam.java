// Stand-in for Kuaishou's content SDK TubeChannelParam: the scene and settings a series channel was opened with.
package com.kwad.components.ct.tube.channel.home;

import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.internal.api.SceneImpl;

public class TubeChannelParam {

    public SceneImpl mEntryScene;
    public KSTubeParam mTubeParam = new KSTubeParam();
}
