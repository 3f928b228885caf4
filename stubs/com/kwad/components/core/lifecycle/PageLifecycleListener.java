// Stand-in for Kuaishou's content SDK PageLifecycleListener: a detail page's lifecycle.
package com.kwad.components.core.lifecycle;

public interface PageLifecycleListener {
    void onPageCreate();

    void onResume();

    void onPause();

    void onDestroyView();

    void onDestroy();
}
