// Stand-in for Kuaishou's SDK SimplePageListObserver: an observer that ignores every call.
package com.kwad.sdk.lib.pagelist;

public class SimplePageListObserver implements PageListObserver {

    @Override
    public void onStartLoad(boolean isRefresh, boolean isCache) {
    }

    @Override
    public void onFinishLoad(boolean isRefresh, boolean isCache) {
    }

    @Override
    public void onError(boolean isRefresh, int errorCode, String errorMsg) {
    }
}
