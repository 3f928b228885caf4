// Stand-in for Kuaishou's content SDK ContentReporter: keeps the panel events it is given and sends nothing.
package com.kwad.components.ct.report;

import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

public class ContentReporter {

    private static final ContentReporter INSTANCE = new ContentReporter();
    public final List<String> events = new ArrayList<>();

    public static ContentReporter getInstance() {
        return INSTANCE;
    }

    public void reportCollapseClick(SceneImpl scene) {
        events.add("collapseClick");
    }

    public void reportPanelShow(SceneImpl scene, TubeEpisode episode) {
        events.add("panelShow:" + (episode == null ? "" : episode.episodeNumber));
    }
}
