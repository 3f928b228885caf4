// Stand-in for Kuaishou's content SDK PhotoInfoHelper: reads a feed item's video facts.
package com.kwad.components.ct.response.helper;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.CtPhotoInfo;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;

public class PhotoInfoHelper {

    public static CtPhotoInfo getPhotoInfo(CtAdTemplate template) {
        return template.photoInfo;
    }

    public static long getLikeCount(CtAdTemplate template) {
        return template.photoInfo.likeCount;
    }

    public static HotspotInfo getHotspotInfo(CtAdTemplate template) {
        HotspotInfo info = template.photoInfo.mHotspotInfo;
        return info != null ? info : new HotspotInfo();
    }

    public static boolean isHotspot(CtAdTemplate template) {
        HotspotInfo info = template.photoInfo.mHotspotInfo;
        return info != null && info.name != null && !info.name.isEmpty();
    }

    public static String getHotspotName(CtAdTemplate template) {
        return getHotspotInfo(template).name;
    }
}
