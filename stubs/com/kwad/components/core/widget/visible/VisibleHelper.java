// Stand-in for Kuaishou's content SDK VisibleHelper: keeps a page's visibility listeners.
package com.kwad.components.core.widget.visible;

import com.kwad.sdk.core.visible.PageVisibleListener;

import java.util.ArrayList;
import java.util.List;

public class VisibleHelper {

    private final List<PageVisibleListener> listeners = new ArrayList<>();
    protected boolean visible;

    public void registerListener(PageVisibleListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(PageVisibleListener listener) {
        listeners.remove(listener);
    }
}
