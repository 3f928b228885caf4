// Stand-in for Kuaishou's SDK SceneManager: keeps scenes by key.
package com.kwad.sdk.core.scene;

import com.kwad.sdk.internal.api.SceneImpl;

import java.util.HashMap;
import java.util.Map;

public class SceneManager {

    private static final SceneManager INSTANCE = new SceneManager();
    private final Map<String, SceneImpl> scenes = new HashMap<>();

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public void removeScene(String key) {
        scenes.remove(key);
    }
}
