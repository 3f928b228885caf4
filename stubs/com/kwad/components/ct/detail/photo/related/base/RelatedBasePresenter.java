// Stand-in for Kuaishou's content SDK RelatedBasePresenter: a related-video cell's presenter.
package com.kwad.components.ct.detail.photo.related.base;

import com.kwad.sdk.mvp.Presenter;

public class RelatedBasePresenter extends Presenter {
}
