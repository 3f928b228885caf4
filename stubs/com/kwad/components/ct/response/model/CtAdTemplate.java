// Stand-in for Kuaishou's content SDK CtAdTemplate: a feed item holding a video.
package com.kwad.components.ct.response.model;

import com.kwad.sdk.core.response.model.AdTemplate;

public class CtAdTemplate extends AdTemplate {

    public CtPhotoInfo photoInfo = new CtPhotoInfo();
}
