// Stand-in for Kuaishou's content SDK HomeDataHolder: what the feed home shares with its pages.
package com.kwad.components.ct.home;

import com.kwad.components.core.widget.page.PageCallback;
import com.kwad.components.ct.detail.photo.comment.CommentPanelListener;
import com.kwad.components.ct.hotspot.HotspotPanelListener;

import java.util.ArrayList;
import java.util.List;

public class HomeDataHolder {

    public PageCallback pageCallback = new PageCallback();
    public final List<HotspotPanelListener> hotspotPanelCallbacks = new ArrayList<>();
    public final List<CommentPanelListener> commentPanelListeners = new ArrayList<>();
}
