// Stand-in for Kuaishou's SDK BasePageList: loads pages through a request handler; the stand-in has no network, so a load answers "no data".
package com.kwad.sdk.lib.pagelist;

import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.RequestHandler;
import com.kwad.sdk.core.response.model.BaseResultData;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePageList<PAGE extends BaseResultData, MODEL> implements PageList<PAGE, MODEL> {

    protected final List<MODEL> items = new ArrayList<>();
    private final List<PageListObserver> observers = new ArrayList<>();
    private boolean hasMore = true;

    public abstract RequestHandler<BaseRequest, PAGE> createPageRequester();

    public abstract boolean hasMorePages(PAGE page);

    public abstract List<MODEL> convertPageData(PAGE page, boolean isRefresh);

    public boolean shouldLoadMore(int position) {
        return hasMore;
    }

    @Override
    public void refresh() {
        items.clear();
        load(true);
    }

    @Override
    public void loadMore() {
        load(false);
    }

    private void load(boolean isRefresh) {
        for (PageListObserver observer : observers) {
            observer.onStartLoad(isRefresh, false);
        }
        hasMore = false;
        for (PageListObserver observer : observers) {
            observer.onError(isRefresh, NetworkError.DATA_EMPTY.errorCode, NetworkError.DATA_EMPTY.msg);
        }
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public List<MODEL> getItems() {
        return items;
    }

    @Override
    public void registerObserver(PageListObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterObserver(PageListObserver observer) {
        observers.remove(observer);
    }
}
