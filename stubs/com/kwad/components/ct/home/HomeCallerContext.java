// Stand-in for Kuaishou's content SDK HomeCallerContext: what the feed home's presenters share.
package com.kwad.components.ct.home;

import com.kwad.components.ct.api.data.loader.DataFetcher;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.hotspot.HotspotListListener;
import com.kwad.components.ct.hotspot.HotspotPanelListener;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

public class HomeCallerContext {

    public SceneImpl mSceneImpl;
    public SlidePlayViewPager slidePlayViewPager;
    public DataFetcher dataFetcher;
    public HomeDataHolder homeDataHolder;
    public List<HotspotInfo> hotspotList = new ArrayList<>();
    public HotspotInfo mEntryHotspotInfo;
    public int topOffset;
    public final List<HotspotPanelListener> hotspotPanelListeners = new ArrayList<>();
    public final List<HotspotListListener> hotspotListListeners = new ArrayList<>();
}
