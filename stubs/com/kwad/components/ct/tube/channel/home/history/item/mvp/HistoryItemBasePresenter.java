// Stand-in for Kuaishou's content SDK HistoryItemBasePresenter: a watch-history card's presenter.
package com.kwad.components.ct.tube.channel.home.history.item.mvp;

import com.kwad.sdk.mvp.Presenter;

public class HistoryItemBasePresenter extends Presenter {
}
