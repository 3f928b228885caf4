// Stand-in for Kuaishou's content SDK DataFetcherListener.
package com.kwad.components.ct.api.data.loader;

public interface DataFetcherListener {
    void onLoadStart(boolean isRefresh, boolean isLoadMore, int startPosition, int count);

    void onLoadFinish(boolean isRefresh, int startPosition, int count);
}
