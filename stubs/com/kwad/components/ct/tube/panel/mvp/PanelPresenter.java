// Stand-in for Kuaishou's content SDK PanelPresenter: a presenter bound to the episode panel's context.
package com.kwad.components.ct.tube.panel.mvp;

import com.kwad.sdk.mvp.Presenter;

public class PanelPresenter extends Presenter {

    public PanelCallerContext panelContext;

    @Override
    public void onBind() {
        super.onBind();
        panelContext = (PanelCallerContext) callerContext;
    }
}
