// Stand-in for Kuaishou's content SDK SimpleDataFetcherListener: a load listener that ignores every call.
package com.kwad.components.ct.home.loader;

import com.kwad.components.ct.api.data.loader.DataFetcherListener;

public class SimpleDataFetcherListener implements DataFetcherListener {

    @Override
    public void onLoadStart(boolean isRefresh, boolean isLoadMore, int startPosition, int count) {
    }

    @Override
    public void onLoadFinish(boolean isRefresh, int startPosition, int count) {
    }
}
