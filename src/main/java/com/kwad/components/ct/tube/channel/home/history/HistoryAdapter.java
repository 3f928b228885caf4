/*
 * Recycler adapter for the watch-history cards on the channel home page. Each item gets a view
 * from the history card layout, a presenter group of card, click, theme and visibility presenters,
 * and a history caller context. On bind, the base binding runs first. Then the home page's
 * context, scene and channel parameters, along with this adapter, are copied into the item's
 * context so the item presenters can read them.
 */
package com.kwad.components.ct.tube.channel.home.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ct.response.model.tube.TubeInfo;
import com.kwad.components.ct.tube.channel.home.history.item.mvp.HistoryItemCallerContext;
import com.kwad.components.ct.tube.channel.home.history.item.presenter.HistoryCardPresenter;
import com.kwad.components.ct.tube.channel.home.history.item.presenter.HistoryItemPresenter;
import com.kwad.components.ct.tube.channel.home.history.item.presenter.HistoryThemePresenter;
import com.kwad.components.ct.tube.channel.home.history.item.presenter.HistoryVisibilityPresenter;
import com.kwad.components.ct.tube.channel.home.mvp.TubeChannelHomeCallerContext;
import com.kwad.sdk.R;
import com.kwad.sdk.api.core.fragment.KsFragment;
import com.kwad.sdk.lib.widget.recycler.RecyclerAdapter;
import com.kwad.sdk.lib.widget.recycler.item.context.RecyclerItemCallerContext;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.ui.util.ViewUtils;

import java.util.List;

public final class HistoryAdapter extends RecyclerAdapter {
    /**
     * Holds the home page context shared by every item; it is set once in the constructor.
     */
    public final TubeChannelHomeCallerContext callback;

    private void bindHolder(HistoryItemCallerContext callerContext, int i) {
        // The base class fills the item's common fields first. The four lines below add the
        // home-page values that the history presenters read, such as the channel parameters used
        // by the click handler.
        super.bindCallerContext(callerContext, i);
        TubeChannelHomeCallerContext homeContext = this.callback;
        callerContext.homeCallerContext = homeContext;
        callerContext.mSceneImpl = homeContext.mSceneImpl;
        callerContext.channelParam = homeContext.channelParam;
        callerContext.recyclerAdapter = this;
    }

    public HistoryAdapter(KsFragment ksFragment, RecyclerView recyclerView, TubeChannelHomeCallerContext homeContext, List<TubeInfo> list) {
        super(ksFragment, recyclerView, list);
        this.callback = homeContext;
    }

    @Override
    public final View createItemView(ViewGroup viewGroup, int i) {
        return ViewUtils.inflate(viewGroup, R.layout.ksad_tube_channel_header_history_card_item, false);
    }

    @Override
    public final Presenter createPresenter(int i) {
        // A new group is built on each call, so no presenter instance is shared between items.
        Presenter presenter = new Presenter();
        presenter.addPresenter(new HistoryCardPresenter());
        presenter.addPresenter(new HistoryItemPresenter());
        presenter.addPresenter(new HistoryThemePresenter());
        presenter.addPresenter(new HistoryVisibilityPresenter());
        return presenter;
    }

    public static HistoryItemCallerContext createHolder() {
        return new HistoryItemCallerContext();
    }

    @Override
    public final RecyclerItemCallerContext createCallerContext() {
        return createHolder();
    }

    @Override
    public final void bindCallerContext(RecyclerItemCallerContext callerContext, int i) {
        // The cast relies on the context having come from createCallerContext, which only builds
        // HistoryItemCallerContext instances.
        bindHolder((HistoryItemCallerContext) callerContext, i);
    }
}
