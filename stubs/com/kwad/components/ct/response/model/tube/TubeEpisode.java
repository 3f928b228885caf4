// Stand-in for Kuaishou's content SDK TubeEpisode: one episode of a series.
package com.kwad.components.ct.response.model.tube;

public class TubeEpisode {

    public int episodeNumber;
    public TubeInfo tubeInfo;
}
