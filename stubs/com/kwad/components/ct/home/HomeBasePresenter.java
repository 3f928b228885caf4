// Stand-in for Kuaishou's content SDK HomeBasePresenter: a presenter bound to the feed home's context.
package com.kwad.components.ct.home;

import com.kwad.sdk.mvp.Presenter;

public class HomeBasePresenter extends Presenter {

    public HomeCallerContext callerContext;

    @Override
    public void onBind() {
        super.onBind();
        callerContext = (HomeCallerContext) super.callerContext;
    }
}
