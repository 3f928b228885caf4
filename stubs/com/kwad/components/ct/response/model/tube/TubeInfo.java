// Stand-in for Kuaishou's content SDK TubeInfo: a series (tube) and how far it has been watched.
package com.kwad.components.ct.response.model.tube;

public class TubeInfo {

    public long tubeId;
    public String name;
    public String coverUrl;
    public int totalEpisodeCount;
    public int watchEpisodeNum;
    public boolean isFinished;
    public int pcursor;
}
