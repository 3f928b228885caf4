// Stand-in for Kuaishou's content SDK TubeReporter: keeps the series-page events it is given and sends nothing.
package com.kwad.components.ct.report;

import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

public class TubeReporter {

    private static final TubeReporter INSTANCE = new TubeReporter();
    public final List<String> events = new ArrayList<>();

    public static TubeReporter getInstance() {
        return INSTANCE;
    }

    public void reportBackClick(SceneImpl scene) {
        events.add("backClick");
    }

    public void reportPageEnter(SceneImpl scene) {
        events.add("pageEnter");
    }

    public void reportPageResume(SceneImpl scene) {
        events.add("pageResume");
    }

    public void reportPageStayDuration(SceneImpl scene, long millis) {
        events.add("pageStay:" + millis);
    }

    public void reportTubeClick(SceneImpl scene, TubeInfo tubeInfo) {
        events.add("tubeClick:" + (tubeInfo == null ? "" : tubeInfo.tubeId));
    }

    public void reportTubeShow(SceneImpl scene, TubeInfo tubeInfo) {
        events.add("tubeShow:" + (tubeInfo == null ? "" : tubeInfo.tubeId));
    }
}
