// Stand-in for Kuaishou's content SDK DetailPresenter: a presenter bound to a detail page's context.
package com.kwad.components.ct.detail;

import com.kwad.sdk.mvp.Presenter;

public class DetailPresenter extends Presenter {

    public DetailPageContext pageContext;

    @Override
    public void onBind() {
        super.onBind();
        pageContext = (DetailPageContext) callerContext;
    }
}
