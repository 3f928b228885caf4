// Stand-in for Kuaishou's content SDK PageListListener.
package com.kwad.components.ct.api.page.list;

public interface PageListListener {
    void onStartLoading(boolean isRefresh, boolean hasMore, int newItemStartPosition, int newItemCount);

    void onFinishLoading(boolean isRefresh, int pageStart, int newCount);

    void onError(int errorCode, String errorMsg);
}
