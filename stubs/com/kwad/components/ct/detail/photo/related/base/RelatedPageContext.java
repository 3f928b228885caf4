// Stand-in for Kuaishou's content SDK RelatedPageContext: a related-video cell's context.
package com.kwad.components.ct.detail.photo.related.base;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.sdk.api.core.fragment.KsFragment;

public class RelatedPageContext {

    public CtAdTemplate adTemplate;
    public KsFragment fragment;
    public int mCurrentPosition;
}
