// Stand-in for Kuaishou's content SDK slide-play context: what the feed pager's presenters share.
package com.kwad.components.ct.detail.viewpager;

import com.kwad.components.ct.api.page.list.PageList;
import com.kwad.components.ct.refreshview.RefreshView;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.sdk.api.core.fragment.KsFragment;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;
import java.util.function.Function;

public class SlidePlayCallerContext {

    public KsFragment fragment;
    public SceneImpl mScene;
    public SlidePlayViewPager viewPager;
    public PageList<CtAdTemplate> pageList;
    public RefreshView refreshLayout;
    public boolean loadMoreEnabled;
    public Function<List<CtAdTemplate>, Integer> initPositionFunction = list -> 0;
}
