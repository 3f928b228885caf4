// Stand-in for Kuaishou's content SDK HotspotPanelListener: the trending panel's choices.
package com.kwad.components.ct.hotspot;

import android.view.View;

import com.kwad.components.ct.response.model.hotspot.HotspotInfo;

public interface HotspotPanelListener {
    void onHotspotSelected(int position);

    void onPanelDismissed();

    void onItemClick(View view, HotspotInfo hotspotInfo, int position);
}
