/*
 * Holds one process-wide list of fragment listeners, created through the holder class on the first
 * getInstance call. Presenters add and remove listeners. notifyFragmentChanged hands the given
 * fragment to every listener in the list at the moment the UI-thread runnable executes.
 */
package com.kwad.components.ct.tube.panel.listener;

import com.kwad.sdk.api.core.fragment.KsFragment;
import com.kwad.sdk.utils.UiThreadUtils;

import java.util.ArrayList;
import java.util.List;

public final class PanelFragmentListeners {
    private final List<FragmentListener> mListeners;

    private PanelFragmentListeners() {
        this.mListeners = new ArrayList();
    }

    public static final class InstanceHolder {
        public static final PanelFragmentListeners INSTANCE = new PanelFragmentListeners();

        public static PanelFragmentListeners getInstance() {
            return INSTANCE;
        }
    }

    public static PanelFragmentListeners getInstance() {
        return InstanceHolder.getInstance();
    }

    public final void addListener(FragmentListener fragmentListener) {
        // Null listeners are dropped, so the notify loop never meets a null entry.
        if (fragmentListener != null) {
            this.mListeners.add(fragmentListener);
        }
    }

    public final void removeListener(FragmentListener fragmentListener) {
        this.mListeners.remove(fragmentListener);
    }

    public final void notifyFragmentChanged(final KsFragment ksFragment) {
        // Iteration happens inside the runnable passed to UiThreadUtils.runOnUiThread, so
        // listeners added or removed before it runs are included or skipped accordingly.
        UiThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                for (FragmentListener fragmentListener : PanelFragmentListeners.this.mListeners) {
                    fragmentListener.onFragmentChanged(ksFragment);
                }
            }
        });
    }
}
