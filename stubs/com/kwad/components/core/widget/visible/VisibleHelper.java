// Stand-in for Kuaishou's content SDK VisibleHelper: keeps visibility listeners and tells them when the page shows or hides.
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

    public void setVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        for (PageVisibleListener listener : new ArrayList<>(listeners)) {
            if (visible) {
                listener.onPageVisible();
            } else {
                listener.onPageInvisible();
            }
        }
    }
}
