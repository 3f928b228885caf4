// Stand-in for Kuaishou's content SDK AdEventReporter: keeps the feed events it is given and sends nothing.
package com.kwad.components.ct.report;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

public class AdEventReporter {

    private static final AdEventReporter INSTANCE = new AdEventReporter();
    public final List<String> events = new ArrayList<>();

    public static AdEventReporter getInstance() {
        return INSTANCE;
    }

    public void reportItemClick(CtAdTemplate template, String source) {
        events.add("itemClick:" + source);
    }

    public void reportShow(SceneImpl scene, HotspotInfo hotspotInfo) {
        events.add("hotspotShow:" + (hotspotInfo == null ? "" : hotspotInfo.name));
    }

    public void reportClick(SceneImpl scene, HotspotInfo hotspotInfo) {
        events.add("hotspotClick:" + (hotspotInfo == null ? "" : hotspotInfo.name));
    }
}
