// Stand-in for Kuaishou's content SDK episode panel context: what the panel's presenters share.
package com.kwad.components.ct.tube.panel.mvp;

import android.widget.TextView;

import com.kwad.components.core.widget.page.ScrollWidgetHost;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.sdk.api.core.fragment.KsFragment;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

public class PanelCallerContext {

    public KsFragment panelFragment;
    public SceneImpl mSceneImpl;
    public PanelParam panelParam = new PanelParam();
    public ScrollWidgetHost widgetHost;
    public TextView groupTitleView;
    public final List<List<TubeEpisode>> episodeGroups = new ArrayList<>();

    public static class PanelParam {
        public TubeEpisode mTubeEpisode;
    }
}
