// Stand-in for Kuaishou's content SDK TubeHistoryDetailParam: the settings the watch-history page was opened with.
package com.kwad.components.ct.tube.history;

import com.kwad.sdk.api.tube.KSTubeParam;

public class TubeHistoryDetailParam {

    public KSTubeParam mKSTubeParam = new KSTubeParam();
}
