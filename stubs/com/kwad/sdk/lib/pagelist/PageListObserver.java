// Stand-in for Kuaishou's SDK PageListObserver.
package com.kwad.sdk.lib.pagelist;

public interface PageListObserver {
    void onStartLoad(boolean isRefresh, boolean isCache);

    void onFinishLoad(boolean isRefresh, boolean isCache);

    void onError(boolean isRefresh, int errorCode, String errorMsg);
}
