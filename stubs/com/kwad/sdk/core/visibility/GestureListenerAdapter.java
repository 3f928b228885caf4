// Stand-in for Kuaishou's SDK page-visibility listener adapter.
package com.kwad.sdk.core.visibility;

import com.kwad.sdk.core.visible.PageVisibleListener;

public class GestureListenerAdapter implements PageVisibleListener {

    @Override
    public void onPageVisible() {
    }

    @Override
    public void onPageInvisible() {
    }
}
