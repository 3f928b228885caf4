// Stand-in for Kuaishou's SDK RecyclerAdapter: each item is a view with a presenter tree bound to the item's caller context.
package com.kwad.sdk.lib.widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.core.fragment.KsFragment;
import com.kwad.sdk.lib.widget.recycler.item.context.RecyclerItemCallerContext;
import com.kwad.sdk.mvp.Presenter;

import java.util.List;

public abstract class RecyclerAdapter<MODEL, CALLER extends RecyclerItemCallerContext<MODEL>>
        extends RecyclerView.Adapter<RecyclerAdapter.PresenterHolder> {

    protected final KsFragment fragment;
    protected final RecyclerView recyclerView;
    protected final List<MODEL> list;

    public RecyclerAdapter(KsFragment fragment, RecyclerView recyclerView, List<MODEL> list) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.list = list;
    }

    public abstract View createItemView(ViewGroup parent, int viewType);

    public abstract Presenter createPresenter(int viewType);

    public abstract CALLER createCallerContext();

    public void bindCallerContext(CALLER callerContext, int position) {
        callerContext.data = list.get(position);
        callerContext.mCurrentPosition = position;
        callerContext.recyclerAdapter = this;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public PresenterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createItemView(parent, viewType);
        Presenter presenter = createPresenter(viewType);
        presenter.create(view);
        return new PresenterHolder(view, presenter);
    }

    @Override
    public void onBindViewHolder(PresenterHolder holder, int position) {
        if (holder.bound) {
            holder.presenter.unbind();
        }
        CALLER callerContext = createCallerContext();
        bindCallerContext(callerContext, position);
        holder.presenter.bind(callerContext);
        holder.bound = true;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class PresenterHolder extends RecyclerView.ViewHolder {
        final Presenter presenter;
        boolean bound;

        PresenterHolder(View itemView, Presenter presenter) {
            super(itemView);
            this.presenter = presenter;
        }
    }
}
