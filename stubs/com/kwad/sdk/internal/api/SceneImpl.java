// Stand-in for Kuaishou's SDK SceneImpl: an ad position and the page it is shown on.
package com.kwad.sdk.internal.api;

public class SceneImpl {

    public long posId;
    public int pageScene;

    public int getPageScene() {
        return pageScene;
    }
}
