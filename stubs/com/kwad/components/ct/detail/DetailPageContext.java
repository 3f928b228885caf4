// Stand-in for Kuaishou's content SDK DetailPageContext: what a video detail page's presenters share.
package com.kwad.components.ct.detail;

import com.kwad.components.core.lifecycle.PageAttachListener;
import com.kwad.components.core.lifecycle.PageLifecycleListener;
import com.kwad.components.ct.home.HomeDataHolder;
import com.kwad.components.ct.provider.SubShowItemProvider;
import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.ArrayList;
import java.util.List;

public class DetailPageContext {

    public int position;
    public CtAdTemplate mAdTemplate;
    public HomeDataHolder homeDataHolder;
    public SubShowItemProvider subShowItemProvider;
    public final List<PageLifecycleListener> lifecycleListeners = new ArrayList<>();
    public final List<PageAttachListener> attachListeners = new ArrayList<>();
}
