// Stand-in for Kuaishou's content SDK HotspotListListener: asked to show the trending list.
package com.kwad.components.ct.hotspot;

import com.kwad.components.ct.response.model.hotspot.HotspotInfo;

import java.util.List;

public interface HotspotListListener {
    void onShowHotspotList(List<HotspotInfo> list);
}
