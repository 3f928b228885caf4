// Stand-in for Kuaishou's content SDK TubeHelper: series texts; opening a series page is only recorded (no such page here).
package com.kwad.components.ct.tube.helper;

import android.app.Activity;

import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.internal.api.SceneImpl;

public class TubeHelper {

    public static TubeInfo lastOpened;

    public static String getTubeDescription(TubeInfo tubeInfo) {
        return tubeInfo.isFinished ? tubeInfo.totalEpisodeCount + " episodes, finished"
                : "Updated to episode " + tubeInfo.totalEpisodeCount;
    }

    public static String getWatchProgressText(TubeInfo tubeInfo, boolean shortText) {
        return shortText ? "Ep. " + tubeInfo.watchEpisodeNum : "Watched to episode " + tubeInfo.watchEpisodeNum;
    }

    public static void openTubeDetail(Activity activity, SceneImpl entryScene, KSTubeParam tubeParam, TubeInfo tubeInfo) {
        lastOpened = tubeInfo;
    }
}
