// Stand-in for Kuaishou's content SDK CacheTemplate: a copy of a feed item kept for a scene.
package com.kwad.components.ct.response.model.cached;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

public class CacheTemplate extends CtAdTemplate {

    public final SceneImpl scene;

    public CacheTemplate(CtAdTemplate template, SceneImpl scene) {
        this.photoInfo = template.photoInfo;
        this.mHasSelected = template.mHasSelected;
        this.scene = scene;
    }
}
