// Stand-in for Kuaishou's content SDK CtPhotoInfo: a video's size, covers, likes, episode and trending topic.
package com.kwad.components.ct.response.model;

import com.kwad.components.ct.response.model.hotspot.HotspotInfo;

public class CtPhotoInfo {

    public int videoWidth;
    public int videoHeight;
    public String coverUrl;
    public String webpCoverUrl;
    public long likeCount;
    public int episodeNumber;
    public HotspotInfo mHotspotInfo;
}
