// Stand-in for Kuaishou's content SDK SimpleHotspotPanelListener: a panel listener that ignores every call.
package com.kwad.components.ct.hotspot;

import android.view.View;

import com.kwad.components.ct.response.model.hotspot.HotspotInfo;

public class SimpleHotspotPanelListener implements HotspotPanelListener {

    @Override
    public void onHotspotSelected(int position) {
    }

    @Override
    public void onPanelDismissed() {
    }

    @Override
    public void onItemClick(View view, HotspotInfo hotspotInfo, int position) {
    }
}
