// Stand-in for Kuaishou's SDK PageVisibleListener: told when a page shows and hides.
package com.kwad.sdk.core.visible;

public interface PageVisibleListener {
    void onPageVisible();

    void onPageInvisible();
}
