// Stand-in for Kuaishou's content SDK ImpInfo: the scene a request is made for.
package com.kwad.components.core.request.model;

import com.kwad.sdk.internal.api.SceneImpl;

public class ImpInfo {

    public final SceneImpl scene;
    public int pageScene;

    public ImpInfo(SceneImpl scene) {
        this.scene = scene;
    }
}
