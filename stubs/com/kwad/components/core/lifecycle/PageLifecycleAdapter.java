// Stand-in for Kuaishou's content SDK PageLifecycleAdapter: a lifecycle listener that ignores every call.
package com.kwad.components.core.lifecycle;

public class PageLifecycleAdapter implements PageLifecycleListener {

    @Override
    public void onPageCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDestroy() {
    }
}
