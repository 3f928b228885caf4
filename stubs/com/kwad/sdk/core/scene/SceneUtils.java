// Stand-in for Kuaishou's SDK SceneUtils: which page scene is the series (tube) page.
package com.kwad.sdk.core.scene;

public class SceneUtils {

    public static final int TUBE_SCENE = 13;

    public static boolean isTubeScene(int pageScene) {
        return pageScene == TUBE_SCENE;
    }
}
