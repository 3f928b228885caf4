// Stand-in for Kuaishou's content SDK TubeTextHelper: a series' episode count text.
package com.kwad.components.ct.tube.util;

import com.kwad.components.ct.response.model.tube.TubeInfo;

public class TubeTextHelper {

    public static String getEpisodeNumText(TubeInfo tubeInfo) {
        return tubeInfo.totalEpisodeCount + " episodes";
    }
}
