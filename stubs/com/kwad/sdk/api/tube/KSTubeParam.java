// Stand-in for Kuaishou's SDK KSTubeParam: the settings of a series (tube) page.
package com.kwad.sdk.api.tube;

public class KSTubeParam {

    public String userId;
    public String userName;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
}
