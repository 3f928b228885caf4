// Stand-in for Kuaishou's content SDK SlidePlayPresenter: a presenter bound to the feed pager's context.
package com.kwad.components.ct.detail.viewpager;

import com.kwad.sdk.mvp.Presenter;

public class SlidePlayPresenter extends Presenter {

    public SlidePlayCallerContext slidePlayContext;

    @Override
    public void onBind() {
        super.onBind();
        slidePlayContext = (SlidePlayCallerContext) callerContext;
    }
}
