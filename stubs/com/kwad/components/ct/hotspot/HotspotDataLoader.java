// Stand-in for Kuaishou's content SDK HotspotDataLoader: the feed items of the chosen trending topic.
package com.kwad.components.ct.hotspot;

import com.kwad.components.ct.api.data.loader.DataLoader;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;

import java.util.ArrayList;
import java.util.List;

public class HotspotDataLoader implements DataLoader {

    private final List<CtAdTemplate> templates = new ArrayList<>();
    private HotspotInfo hotspotInfo;

    public void switchHotspot(HotspotInfo hotspotInfo) {
        this.hotspotInfo = hotspotInfo;
        templates.clear();
    }

    @Override
    public List<CtAdTemplate> getTemplateList() {
        return templates;
    }
}
