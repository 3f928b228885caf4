// Stand-in for Kuaishou's content SDK TapHandler: counts single taps on a video.
package com.kwad.components.ct.tap;

import com.kwad.components.ct.response.model.CtAdTemplate;

public class TapHandler {

    private static final TapHandler INSTANCE = new TapHandler();
    private int tapCount;

    public static TapHandler getInstance() {
        return INSTANCE;
    }

    public void onSingleTap(CtAdTemplate template) {
        if (template != null) {
            tapCount++;
        }
    }
}
