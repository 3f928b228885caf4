// Stand-in for Kuaishou's content SDK SimplePageListListener: a page-list listener that ignores every call.
package com.kwad.components.ct.home.loader;

import com.kwad.components.ct.api.page.list.PageListListener;

public class SimplePageListListener implements PageListListener {

    @Override
    public void onStartLoading(boolean isRefresh, boolean hasMore, int newItemStartPosition, int newItemCount) {
    }

    @Override
    public void onFinishLoading(boolean isRefresh, int pageStart, int newCount) {
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
    }
}
