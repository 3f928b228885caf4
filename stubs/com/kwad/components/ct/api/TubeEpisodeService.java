// Stand-in for Kuaishou's content SDK TubeEpisodeService: tells listeners when a series' episodes load.
package com.kwad.components.ct.api;

import com.kwad.components.ct.api.tube.TubeEpisodeListener;

public interface TubeEpisodeService {
    void addEpisodeListener(TubeEpisodeListener listener);

    void removeEpisodeListener(TubeEpisodeListener listener);
}
