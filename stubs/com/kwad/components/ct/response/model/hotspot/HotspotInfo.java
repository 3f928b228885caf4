// Stand-in for Kuaishou's content SDK HotspotInfo: a trending topic.
package com.kwad.components.ct.response.model.hotspot;

public class HotspotInfo {

    public String name;
    public int rank;
    public long viewCount;
}
