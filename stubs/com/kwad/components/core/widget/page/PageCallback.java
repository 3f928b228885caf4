// Stand-in for Kuaishou's content SDK PageCallback: keeps a page's visibility listeners.
package com.kwad.components.core.widget.page;

import com.kwad.sdk.core.gesture.GestureListenerAdapter;
import com.kwad.sdk.core.visible.PageVisibleListener;

import java.util.ArrayList;
import java.util.List;

public class PageCallback {

    private final List<PageVisibleListener> visibleListeners = new ArrayList<>();
    private final List<GestureListenerAdapter> listeners = new ArrayList<>();

    public void addVisibleListener(PageVisibleListener listener) {
        visibleListeners.add(listener);
    }

    public void removeVisibleListener(PageVisibleListener listener) {
        visibleListeners.remove(listener);
    }

    public void registerListener(GestureListenerAdapter listener) {
        listeners.add(listener);
    }

    public void unregisterListener(GestureListenerAdapter listener) {
        listeners.remove(listener);
    }
}
