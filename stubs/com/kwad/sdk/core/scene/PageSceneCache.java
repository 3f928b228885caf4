// Stand-in for Kuaishou's SDK PageSceneCache: keeps a page's scene by key until released.
package com.kwad.sdk.core.scene;

import com.kwad.sdk.internal.api.SceneImpl;

import java.util.HashMap;
import java.util.Map;

public class PageSceneCache {

    private static final PageSceneCache INSTANCE = new PageSceneCache();
    private final Map<String, SceneImpl> scenes = new HashMap<>();

    public static PageSceneCache getInstance() {
        return INSTANCE;
    }

    public void release(String key) {
        scenes.remove(key);
    }
}
