// Stand-in for Kuaishou's content SDK TubeEpisodeListener: told a series' episodes (update is the same call).
package com.kwad.components.ct.api.tube;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;

import java.util.List;

public interface TubeEpisodeListener {
    void onEpisodesLoaded(List<CtAdTemplate> templates, TubeEpisode episode);

    default void onEpisodeUpdate(List<CtAdTemplate> templates, TubeEpisode episode) {
        onEpisodesLoaded(templates, episode);
    }
}
