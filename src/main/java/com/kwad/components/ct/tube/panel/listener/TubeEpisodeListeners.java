/*
 * Keeps one shared list of episode listeners, reached through the holder's static instance.
 * dispatchEpisodeUpdate passes a template list and an episode to each registered listener from a
 * runnable handed to UiThreadUtils.runOnUiThread. Null listeners are refused on add.
 */
package com.kwad.components.ct.tube.panel.listener;

import com.kwad.components.ct.api.tube.TubeEpisodeListener;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.response.model.tube.TubeEpisode;
import com.kwad.sdk.utils.UiThreadUtils;

import java.util.ArrayList;
import java.util.List;

public final class TubeEpisodeListeners {
    private final List<TubeEpisodeListener> listeners;

    private TubeEpisodeListeners() {
        this.listeners = new ArrayList();
    }

    public static final class InstanceHolder {
        /**
         * Created when the holder class is first initialised, which happens on the first
         * getInstance call.
         */
        public static final TubeEpisodeListeners INSTANCE = new TubeEpisodeListeners();

        public static TubeEpisodeListeners getInstance() {
            return INSTANCE;
        }
    }

    public static TubeEpisodeListeners getInstance() {
        return InstanceHolder.getInstance();
    }

    public final void addListener(TubeEpisodeListener tubeEpisodeListener) {
        if (tubeEpisodeListener != null) {
            this.listeners.add(tubeEpisodeListener);
        }
    }

    public final void removeListener(TubeEpisodeListener tubeEpisodeListener) {
        // Removes the first equal entry; a listener that was never added leaves the list
        // unchanged.
        this.listeners.remove(tubeEpisodeListener);
    }

    public final void dispatchEpisodeUpdate(final List<CtAdTemplate> list, final TubeEpisode tubeEpisode) {
        // The same list reference is delivered, so changes made to it before the runnable runs are
        // visible to listeners.
        UiThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                for (TubeEpisodeListener tubeEpisodeListener : TubeEpisodeListeners.this.listeners) {
                    tubeEpisodeListener.onEpisodeUpdate(list, tubeEpisode);
                }
            }
        });
    }
}
