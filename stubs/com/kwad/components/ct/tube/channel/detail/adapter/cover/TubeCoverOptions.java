// Stand-in for Kuaishou's content SDK TubeCoverOptions: how series covers load.
package com.kwad.components.ct.tube.channel.detail.adapter.cover;

import com.kwad.sdk.core.imageloader.KSImageLoader;

public class TubeCoverOptions {

    public static final KSImageLoader.DisplayOptions coverImageOptions = new KSImageLoader.DisplayOptions();
}
